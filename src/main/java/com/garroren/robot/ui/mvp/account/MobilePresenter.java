/*
 * Presenter for the phone-number account screens: it fetches image captchas, requests SMS codes,
 * checks a code, binds or updates a phone number and logs in by SMS. Each public action logs its
 * parameters and passes a UserApi call to the inherited request() with a BaseSubscriber. That
 * subscriber's onSuccess stores the response in a field and hands it to the view. The sendingSms
 * flag is raised when an SMS request starts and lowered on its success or error callback.
 * setContext must be called before checkPhoneNumber, openUserAgreement or a failing bindMobile,
 * because those read activityContext, and the bind failure also casts it to Activity.
 */
package com.garroren.robot.ui.mvp.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.bean.CommResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.reg.VCodeBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.login.register.RegisterVCodeView;
import com.garroren.robot.utils.BitmapUtils;
import com.garroren.robot.utils.UserHelper;

import java.util.Map;

public class MobilePresenter extends BasePresenter<RegisterVCodeView> {
    /**
     * Last response from updateMobile, replaced on each success.
     */
    CommResultBean bindResult;
    /**
     * Latest captcha response from whichever of the four refresh methods succeeded last; each
     * success overwrites it.
     */
    VCodeBean vCodeBean;
    /**
     * loginResult is filled only by bindMobile and smsLoginResult only by loginBySms, so the two
     * login paths never overwrite each other.
     */
    LoginResult loginResult, smsLoginResult;
    /**
     * Image decoded from the base64 field of vCodeBean; null until the first captcha request
     * succeeds.
     */
    Bitmap captchaBitmap;
    /**
     * Set through setContext, apart from the constructor context; it supplies string resources,
     * starts the agreement page and is finished when binding fails.
     */
    Context activityContext;
    /**
     * True from the start of an SMS code request until that request's success or error callback
     * runs.
     */
    private boolean sendingSms;

    public MobilePresenter(Context context, UserApi api) {
        super(context, api);
    }

    public void setContext(Context context) {
        this.activityContext = context;
    }

    public Bitmap getCaptchaBitmap() {
        return captchaBitmap;
    }

    public VCodeBean getVCodeBean() {
        return vCodeBean;
    }

    public boolean isSendingSms() {
        return sendingSms;
    }

    /**
     * The four captcha refresh methods differ only in the endpoint they call; all four share the
     * same success handling.
     */
    public void refreshRegisterCaptcha(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "刷新图形验证码 注册：" + "http://api.shop.example/api/captcha/register" + "    " + map.toString());
        request(httpClient.getRegisterCaptcha(), new BaseSubscriber<VCodeBean>() {

            @Override
            protected void onSuccess(VCodeBean vcode) {
                vCodeBean = vcode;
                // The bitmap is decoded before the view is notified, so a view that calls
                // getCaptchaBitmap from showRegisterVCode gets the new image.
                captchaBitmap = BitmapUtils.decodeBase64Bitmap(vCodeBean.getData().getBase64_img());
                view.showRegisterVCode(vCodeBean);
            }

        });
    }

    public void refreshForgetCaptcha(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "刷新图形验证码 找回：" + "http://api.shop.example/api/captcha/forget" + "    " + map.toString());
        request(httpClient.getForgetCaptcha(), new BaseSubscriber<VCodeBean>() {

            @Override
            protected void onSuccess(VCodeBean vcode) {
                vCodeBean = vcode;
                captchaBitmap = BitmapUtils.decodeBase64Bitmap(vCodeBean.getData().getBase64_img());
                view.showRegisterVCode(vCodeBean);
            }

        });
    }


    public void refreshSessionCaptcha(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "刷新图形验证码 短信登录：" + "http://api.shop.example/api/captcha/session" + "    " + map.toString());
        request(httpClient.getSessionCaptcha(), new BaseSubscriber<VCodeBean>() {

            @Override
            protected void onSuccess(VCodeBean vcode) {
                vCodeBean = vcode;
                captchaBitmap = BitmapUtils.decodeBase64Bitmap(vCodeBean.getData().getBase64_img());
                view.showRegisterVCode(vCodeBean);
            }

        });
    }

    public void refreshCaptcha(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "刷新图形验证码 所有：" + "http://api.shop.example/api/captcha" + "    " + map.toString());
        // This variant alone forwards map as the request parameters.
        request(httpClient.getCaptcha(map), new BaseSubscriber<VCodeBean>() {

            @Override
            protected void onSuccess(VCodeBean vcode) {
                vCodeBean = vcode;
                captchaBitmap = BitmapUtils.decodeBase64Bitmap(vCodeBean.getData().getBase64_img());
                view.showRegisterVCode(vCodeBean);
            }

        });
    }

    /**
     * An SMS code request that fails lowers the sending flag; each request's onSuccess lowers it
     * on success.
     */
    abstract class SmsCodeSubscriber extends BaseSubscriber<CommResultBean> {
        @Override
        public void showErrorMessage(BaseResultBean baseResultBean) {
            sendingSms = false;
            super.showErrorMessage(baseResultBean);
        }
    }

    public void requestRegisterSmsCode(Map<String, String> map) {
        // The flag is raised before request() so that it is already set when either callback
        // lowers it.
        sendingSms = true;
        LogUtils.debugHttp(getClass().getSimpleName() + "获取手机验证码 （注册） ：" + "http://api.shop.example/api/sms/register" + "    " + map.toString());
        request(httpClient.registerSms(map), new SmsCodeSubscriber() {

            @Override
            protected void onSuccess(CommResultBean result) {
                // The flag is lowered before the view is notified, so the view sees isSendingSms
                // return false.
                sendingSms = false;
                view.showRegisterCommResult(result);
            }

        });
    }

    public void requestForgetSmsCode(Map<String, String> map) {
        sendingSms = true;
        LogUtils.debugHttp(getClass().getSimpleName() + "获取手机验证码 （找回） ：" + "http://api.shop.example/api/sms/forget" + "    " + map.toString());
        request(httpClient.forgetSms(map), new SmsCodeSubscriber() {

            @Override
            protected void onSuccess(CommResultBean result) {
                sendingSms = false;
                view.showRegisterCommResult(result);
            }

        });
    }

    public void requestSessionSmsCode(Map<String, String> map) {
        sendingSms = true;
        LogUtils.debugHttp(getClass().getSimpleName() + "获取手机验证码 （短信登录） ：" + "http://api.shop.example/api/sms/session" + "    " + map.toString());
        request(httpClient.sessionSms(map), new SmsCodeSubscriber() {

            @Override
            protected void onSuccess(CommResultBean result) {
                sendingSms = false;
                view.showRegisterCommResult(result);
            }

        });
    }

    public void requestUpdateMobileSmsCode(Map<String, String> map) {
        sendingSms = true;
        LogUtils.debugHttp(getClass().getSimpleName() + "获取手机验证码 （更新手机号） ：" + "http://api.shop.example/api/sms" + "    " + map.toString());
        request(httpClient.sendSms(map), new SmsCodeSubscriber() {

            @Override
            protected void onSuccess(CommResultBean result) {
                sendingSms = false;
                view.showRegisterCommResult(result);
            }

        });
    }

    public void checkMobileAndCode(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "校验手机号与验证码：" + "http://api.shop.example/api/sms/check"
                + "    " + map.toString());
        // The server's reply to the phone and code check goes straight to the view; nothing is
        // stored.
        request(httpClient.checkSms(map),
                new BaseSubscriber<CommResultBean>(true) {

                    @Override
                    protected void onSuccess(CommResultBean retry) {
                        view.showRegisterCommError(retry);

                    }

                });
    }

    public void bindMobile(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "绑定手机号 -> ：" + "http://api.shop.example/api/platforms/binding" + "    " + map
                .toString());
        request(httpClient.bindPlatform(map),
                new BaseSubscriber<LoginResult>(true) {

                    @Override
                    protected void onSuccess(LoginResult result) {
                        LogUtils.w("绑定手机号 成功！！！");
                        loginResult = result;
                        view.showRegisterLoginResult(loginResult);
                    }

                    @Override
                    public void showErrorMessage(BaseResultBean baseResultBean) {
                        LogUtils.w("绑定手机号 失败！！！");
                        // Binding failed: drop the stored user and fall back to SMS login
                        UserHelper.clearUserInfo();
                        // The login screen is started from the view's context, then
                        // activityContext is finished; if activityContext is not an Activity, the
                        // cast throws ClassCastException.
                        Intent intent = new Intent();
                        intent.setClass(view.getContext(), LoginSmsActivity.class);
                        view.getContext().startActivity(intent);
                        ((Activity) activityContext).finish();
                    }

                });
    }

    public void updateMobile(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "更新手机号 -> ：" + "http://api.shop.example/center/mobile" +
                "    " +
                map.toString());
        request(httpClient.updateMobile(map),
                new BaseSubscriber<CommResultBean>(true) {

                    @Override
                    protected void onSuccess(CommResultBean result) {
                        LogUtils.w("更新手机号 成功！！！");
                        bindResult = result;
                        view.showRegisterCommRetry(bindResult);

                    }

                    @Override
                    public void showErrorMessage(BaseResultBean baseResultBean) {
                        LogUtils.w("更新手机号 失败！！！");
                        view.showRegisterVCodeLoading("更新手机号失败", true);
                    }

                });
    }

    public void loginBySms(Map<String, String> map) {
        LogUtils.debugHttp(getClass().getSimpleName() + "短信登录 -> ：" + "http://api.shop.example/api/sessions/sms"
                + "    " + map
                .toString());
        request(httpClient.smsSessionLogin(map),
                new BaseSubscriber<LoginResult>(true) {

                    @Override
                    protected void onSuccess(LoginResult result) {
                        LogUtils.w("短信登录 成功！！！");
                        smsLoginResult = result;
                        view.showRegisterAutoLogin(smsLoginResult);

                    }

                    @Override
                    public void showErrorMessage(BaseResultBean baseResultBean) {
                        LogUtils.w("短信登录 失败！！！");
                        view.showRegisterVCodeLoading(baseResultBean.getMsg(), false);
                    }

                });
    }

    // Accepts only a non-blank, 11-digit phone number; shows a tip otherwise
    public boolean checkPhoneNumber(String registerPhone) {
        // Worked cases: "" shows the need-phone tip, then fails length 0 != 11 and also shows the
        // format tip, returning false. "1234" passes the first check but fails the length check,
        // returning false. Eleven spaces show only the need-phone tip and return false. Any 11
        // non-blank characters return true, because only the length is tested.
        boolean isNumberOff = false;
        if (registerPhone == null || registerPhone.trim().length() == 0) {
            view.showRegisterVCodeLoading(
                    TextUtils2.getFormattedString(activityContext, R.string.need_phone_tip), false);
        } else {
            isNumberOff = true;
        }
        if (registerPhone.length() != 11) {
            view.showRegisterVCodeLoading(
                    TextUtils2.getFormattedString(activityContext, R.string.error_phonenum_format), false);
            isNumberOff = false;
        }
        return isNumberOff;
    }

    public void openUserAgreement() {
        // The agreement address comes from Constants.USER_AGREEMENT and travels under the "url"
        // extra.
        Intent intent = new Intent(activityContext, WebViewActivity.class);
        intent.putExtra("url", Constants.USER_AGREEMENT);
        activityContext.startActivity(intent);
    }
}
