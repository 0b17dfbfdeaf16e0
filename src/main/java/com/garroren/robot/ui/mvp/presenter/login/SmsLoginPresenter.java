/*
 * Presenter for a login screen that supports SMS-code, voice-code, password and WeChat login, with
 * the results sent to the LoginCodeView. An event id must come before an SMS code: requestEventId
 * fetches and stores eventIdBean, optionally checking a graphic captcha first, and sendSmsCode
 * reads that event id when it sends. Phone input is checked for being non-empty and 11 characters
 * long before any SMS request. Call start first, because it stores the Activity used for
 * back-press exit and the patch-phone screen, sets the login mode to 1 and fetches an initial
 * event id.
 */
package com.garroren.robot.ui.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.login.EventIdBean;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.LoginSmsCodeBean;
import com.garroren.robot.bean.login.reg.VCodeBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.login.reg.PatchPhoneActivity;
import com.garroren.robot.ui.mvp.view.login.LoginCodeView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.UiUtils;

import java.util.Map;

/**
 * 短信登录
 */

public class SmsLoginPresenter extends BasePresenter<LoginCodeView> {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;
    private Activity activity;

    private String phone;
    /**
     * Login mode, switched only between 1 and 2 by toggleLoginType; start resets it to 1.
     */
    private int loginType;

    LoginResult loginResult;
    LoginResult weixinLoginResult;
    EventIdBean eventIdBean;
    LoginSmsCodeBean loginSmsCodeBean;

    /**
     * Captcha data passed in by the last requestEventId call that ran the captcha check; the
     * entered code is compared with its stored code.
     */
    private VCodeBean vCodeBean;

    public SmsLoginPresenter(Context context, UserApi httpManager) {
        super(context, httpManager);
    }

    public void start(Activity activity) {
        this.activity = activity;
        // This first event-id request skips the captcha check (vcodeFailure true) and sends no SMS
        // (smsCode false).
        loginType = 1;
        //获取eventId
        requestEventId(true, "", "0", "", false, null);
    }

    public String getPhone() {
        return phone;
    }

    public int getLoginType() {
        return loginType;
    }

    public void toggleLoginType() {
        if (loginType == 1) {
            loginType = 2;
        } else {
            loginType = 1;
        }

        // The view is told the new mode every time it changes.
        view.showLoginCount(loginType);
    }

    /**
     * 验证图形验证码，并获取eventId
     */
    public void requestEventId(boolean vcodeFailure, String code, String phone, String mobile, boolean smsCode, VCodeBean data) {
        // The captcha is checked only when vcodeFailure is false. An empty code or one that
        // differs from data's code shows a message and sends no request.
        if (!vcodeFailure) {
            vCodeBean = data;
            if (StringUtils.isEmpty(code)) {
                view.showLoginLoading("请输入图形验证码", false);
                return;
            }
            if (!code.equals(vCodeBean.getData().getCode())) {
                view.showLoginLoading("图形验证码错误", false);
                return;
            }
        }
        LogUtils.debugHttp(this.getClass().getSimpleName() + "获取 事件id ：" + "http://backend.example/api/geteventid");
        // The request is sent with the phone parameter, not the stored phone field.
        request(httpClient.getEventId(code, phone), new BaseSubscriber<EventIdBean>(false) {
            @Override
            protected void onSuccess(EventIdBean bean) {
                eventIdBean = bean;
                //获取eventId成功后，再发送验证码
                if (smsCode) {
                    sendSmsCode(mobile);
                }
            }
        });
    }


    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String mobile) {
        // An invalid phone stops here, before the phone field changes or any request is sent.
        boolean result = validatePhone(mobile);
        if (!result) {
            return;
        }
        this.phone = mobile;

        LogUtils.debugHttp(this.getClass().getSimpleName() + "获取 短信验证码 ：" + "http://backend.example/api/smscode");
        // eventIdBean must already hold a successful event-id response, or this line has no event
        // id to read.
        request(httpClient.getSmsCode(eventIdBean.getData().getEvent_id(), mobile), new BaseSubscriber<LoginSmsCodeBean>() {
            @Override
            protected void onSuccess(LoginSmsCodeBean bean) {
                loginSmsCodeBean = bean;
                view.showSmsCode(loginSmsCodeBean);
            }
        });
    }

    /**
     * Returns true only for a non-empty string of exactly 11 characters, and shows a message in
     * each failing case. For example, a 10-character number shows the 11-digit prompt and returns
     * false. Characters are not checked to be digits.
     */
    public boolean validatePhone(String mobile) {
        boolean isValid = true;
        if (StringUtils.isEmpty(mobile)) {
            view.showLoginLoading("请先输入手机号", false);
            return false;
        }
        if(mobile.length()!=11) {
            view.showLoginLoading("请输入11位手机号", false);
            isValid = false;
        }
        return isValid;
    }

    /**
     * 获取语音验证码
     */
    public void sendVoiceCode(String mobile) {
        // No phone validation is done here, unlike sendSmsCode and loginBySmsCode.
        LogUtils.debugHttp(this.getClass().getSimpleName() + "获取 语音验证码 ：" + "http://backend.example/api/getVoiceCode");
        request(httpClient.getVoiceCode(mobile), new BaseSubscriber<BaseResultBean>(false) {
            @Override
            protected void onSuccess(BaseResultBean baseBean) {
                view.hideLoginDialog();
                view.showLoginLoading(baseBean.getMsg(), false);
            }
        });
    }


    /**
     * 验证码登录
     */
    public void loginBySmsCode(String mobile, String code) {
        boolean result = validatePhone(mobile);
        if (!result) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            view.showLoginLoading("请输入短信验证码", false);
            return;
        }

        LogUtils.debugHttp(this.getClass().getSimpleName() + "登录 验证码方式 ：" + "http://backend.example/api/smslogin");
        // Phone and code are checked first, and an empty string is sent as the third argument.
        request(httpClient.smsLogin(mobile, code, ""), new BaseSubscriber<LoginResult>(false) {
            @Override
            protected void onSuccess(LoginResult bean) {
                loginResult = bean;
                view.showLoginResultAgain(loginResult);
            }
        });
    }

    /**
     * 用户名或手机号，密码登录
     */
    public void loginByPassword(Map<String, String> params) {
        LogUtils.debugHttp(this.getClass().getSimpleName() + "手机号、密码 登录：" + "http://backend.example/api/sessions    ");
        request(httpClient.createSession(params), new BaseSubscriber<LoginResult>(true) {
            @Override
            protected void onSuccess(LoginResult bean) {
                loginResult = bean;
                view.showLoginResultAgain(loginResult);
            }
        });
    }

    /**
     * 微信登录
     */
    public void loginByWeixin(Map<String, String> params) {
        LogUtils.debugHttp(this.getClass().getSimpleName() + "微信 登录：" + "http://backend.example/api/platforms/weixin    ");
        request(httpClient.weixinLogin(params), new BaseSubscriber<LoginResult>(true) {
            @Override
            protected void onSuccess(LoginResult bean) {
                weixinLoginResult = bean;
                view.showLoginError(weixinLoginResult);
            }

            @Override
            public void showErrorMessage(BaseResultBean baseBean) {
                LogUtils.debugInfo("登录 返回： result : " + baseBean.toString());
                LogUtils.debugInfo("result : " + baseBean.getResult());
                // Only error result code 111 is passed on to the view, cast to LoginResult; this
                // override ignores any other code.
                if (baseBean.getResult() == 111) {
                    view.showLoginFallback((LoginResult) baseBean);
                }
            }
        });
    }

    public void openPatchPhone(String union_id) {
        // Uses the Activity saved by start, both to build the intent and to launch it.
        Intent intent = new Intent(activity, PatchPhoneActivity.class);
        intent.putExtra("union_id", union_id);
        activity.startActivity(intent);
    }


    public void handleBackPress() {
        long lastTime = System.currentTimeMillis();
        long diff = lastTime - lastBackPressTime;
        // Example: a second press 1500 ms after the toast gives diff 1500, not above 2000, so the
        // app finishes and the process exits. A press exactly 2000 ms later also exits.
        if (diff > 2 * 1000) {
            UiUtils.showToast(view.getContext(), "再按一次返回键退出");
            lastBackPressTime = lastTime;
        } else {
            //退出app
            activity.finish();
            System.exit(0);
        }
    }
}
