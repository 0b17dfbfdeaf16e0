/*
 * Presenter for password reset and registration. Each public method logs its parameters and sends
 * one call through the inherited request helper using httpClient. On success it stores the
 * returned LoginResult in loginResult before handing it to the RegisterLoginView. Both calls write
 * that one field, so it holds whichever response arrived last.
 */
package com.garroren.robot.ui.mvp.account;

import android.content.Context;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.login.register.RegisterLoginView;

import fragmentation.SupportFragment;

import java.util.Map;

public class AccountPresenter extends BasePresenter<RegisterLoginView> {
    LoginResult loginResult;

    public AccountPresenter(SupportFragment fragment, UserApi userService) {
        super(fragment, userService);
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 忘记密码
     */
    public void forgetPassword(Map<String, String> params) {
        LogUtils.debugHttp(getClass().getSimpleName() + "修改密码：http://api.store.example/api/passwords/forget    " + params.toString());
        // Only the success path is overridden here; an error response never reaches loginResult or
        // the view calls below.
        request(httpClient.resetPassword(params),
                new BaseSubscriber<LoginResult>() {
                    @Override
                    protected void onSuccess(LoginResult result) {
                        loginResult = result;
                        view.showRegisterLogin(loginResult);
                    }
                });
    }

    /**
     * 注册用户
     */
    public void register(Map<String, String> params) {
        LogUtils.debugHttp(getClass().getSimpleName() + "注册用户：http://api.store.example/api/registrations    " + params.toString());
        request(httpClient.register(params),
                new BaseSubscriber<LoginResult>() {
                    @Override
                    protected void onSuccess(LoginResult result) {
                        loginResult = result;
                        // A successful registration is passed to showRegisterError, while
                        // forgetPassword passes its result to showRegisterLogin; the view decides
                        // what to show from the result.
                        view.showRegisterError(loginResult);
                    }
                });
    }
}
