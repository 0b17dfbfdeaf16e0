/*
 * Presenter for a login screen that sends password and WeChat login requests through the injected
 * UserApi and hands each result to the attached LoginView. It also turns a double back press into
 * an app exit and opens the registration activity in phone-binding mode. Call attach before
 * handleBackPress or openBindPhone, since both use the Activity it stores. The field loginResult
 * keeps the last successful login response.
 */
package com.garroren.robot.ui.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.login.reg.RegActivity;
import com.garroren.robot.ui.mvp.view.login.LoginView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.UiUtils;

import java.util.Map;

/**
 * 登录
 */

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always gives a large diff and shows the toast.
     */
    private long lastBackPressTime;

    LoginResult loginResult;
    private Context context;
    private Activity activity;

    public LoginPresenter(Context context, UserApi httpManager) {
        super(context, httpManager);
    }

    public void attach(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loginByPassword(Map<String, String> params) {
        LogUtils.debugHttp(this.getClass().getSimpleName() + "手机号、密码 登录：" + "http://backend.example/api/sessions    ");
        request(httpClient.createSession(params), new BaseSubscriber<LoginResult>(true) {
            @Override
            protected void onSuccess(LoginResult bean) {
                // The response is stored before the view is notified, so loginResult is already
                // current while the view handles it.
                loginResult = bean;
                view.showLoginSuccess(loginResult);
            }
        });
    }

    /**
     * 微信登录
     */
    public void loginByWeixin(Map<String, String> params) {
        LogUtils.debugHttp(this.getClass().getSimpleName() + "微信 登录：" + "http://backend.example/api/platforms/weixin    " + params.toString());
        request(httpClient.weixinLogin(params), new BaseSubscriber<LoginResult>(true) {
            @Override
            protected void onSuccess(LoginResult bean) {
                loginResult = bean;
                view.showLoginFailure(loginResult);
            }

            @Override
            public void showErrorMessage(BaseResultBean baseBean) {
                // Only error result code 111 is passed on to the view, cast to LoginResult; this
                // override ignores every other code.
                if (baseBean.getResult() == 111) {
                    view.showLoginRetry((LoginResult) baseBean);
                }
            }
        });
    }


    public void handleBackPress() {
        long lastTime = System.currentTimeMillis();
        long diff = lastTime - lastBackPressTime;
        // Example: a second press 1500 ms after the toast gives diff 1500, which is not above
        // 2000, so the activity finishes and the process exits. A press exactly 2000 ms later also
        // exits.
        if (diff > 2 * 1000) {
            UiUtils.showToast(view.getContext(), "再按一次返回键退出");
            lastBackPressTime = lastTime;
        } else {
            activity.finish();
            System.exit(0);
        }
    }

    public void openBindPhone(String union_id) {
        // The intent is built from the Context given to attach and launched from the stored
        // Activity, so both must be set.
        Intent intent = new Intent(context, RegActivity.class);
        intent.putExtra("page", "page_bind_phone");
        intent.putExtra("union_id", union_id);
        activity.startActivity(intent);
    }
}
