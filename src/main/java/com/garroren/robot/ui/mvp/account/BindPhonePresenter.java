/*
 * Drives binding a phone number to the account whose union id arrives in the launching Intent.
 * init must run first: it keeps the Activity and union id and fetches an event id without an
 * image-code check. requestEventId can chain into requestSmsCode, which reads the event id saved
 * by the earlier response. bindPhone then submits phone, SMS code and union id as an SMS login.
 * Validation failures show a toast on the RegisterSmsView and return before any network call.
 */
package com.garroren.robot.ui.mvp.account;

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
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.login.register.RegisterSmsView;
import com.garroren.robot.utils.UserHelper;

public class BindPhonePresenter extends BasePresenter<RegisterSmsView> {

    LoginResult loginResult;
    Activity activity;

    public BindPhonePresenter(Context context, UserApi userService) {
        super(context, userService);
    }

    private String unionId;

    /**
     * 初始化 Activity
     */
    public void init(Activity activity1, Intent data) {
        activity = activity1;
        // If the Intent has no union_id extra this is null, and bindPhone later sends that null
        // union id.
        unionId = data.getStringExtra("union_id");

        // Passing true skips the image-code branch, so the empty code and null VCodeBean are never
        // read; sendSMSVerificateCode is false, so only eventIdBean gets filled.
        requestEventId(true, "", "0", "", false, null); //请求 事件id
    }


    private String phone;

    public String getPhone() {
        return phone;
    }

    /**
     * 请求 事件id
     *
     * @param isCheckImageCode      是否验证了图形验证码成功
     * @param imageCode             图形验证码
     * @param eventTypes            事件说明
     * @param phone                 手机号码
     * @param sendSMSVerificateCode 是否发送验证码
     * @param vCodeBean             图形验证码数据
     */
    public void requestEventId(boolean isCheckImageCode, String imageCode, String eventTypes, final String phone, final boolean sendSMSVerificateCode, VCodeBean vCodeBean) {
        // When the image code must be checked, vCodeBean must be non-null with data, since its
        // code is compared with the input; the bean is stored even if the input is then rejected.
        if (!isCheckImageCode) { //进行的正常的请求
            this.vCodeBean = vCodeBean;
            if (StringUtils.isEmpty(imageCode)) { //如果图形验证码为空
                view.showToast("请输入图形验证码", false);
                return;
            }
            // The match is exact and case-sensitive: input "ab12" against a stored code "AB12" is
            // rejected.
            if (!imageCode.equals(this.vCodeBean.getData().getCode())) { //如果输入的图形验证码错误
                view.showToast("图形验证码错误", false);
                return;
            }
        }
        LogUtils.debugHttp(getClass().getSimpleName() + "获取 事件id ：http://api.store.example/api/geteventid");
        request(httpClient.getEventId(imageCode, eventTypes),
                new BaseSubscriber<EventIdBean>(false) {
                    @Override
                    protected void onSuccess(EventIdBean eventIdBean) {
                        // Saved on the outer presenter because requestSmsCode reads the event id
                        // from it; each later successful event id request overwrites it.
                        BindPhonePresenter.this.eventIdBean = eventIdBean;
                        if (sendSMSVerificateCode) { //发送短信验证码
                            requestSmsCode(phone);
                        }
                    }
                });
    }

    EventIdBean eventIdBean;
    LoginSmsCodeBean smsCodeBean;

    /**
     * 请求 短信验证码
     */
    public void requestSmsCode(String phone) {
        if (!checkPhone(phone)) { //如果手机号码验证失败
            return;
        }
        // Stored only after the format check passes, so getPhone returns the last phone for which
        // an SMS code was requested.
        this.phone = phone;
        LogUtils.debugHttp(getClass().getSimpleName() + "获取 短信验证码 ：http://api.store.example/api/smscode");
        // eventIdBean must already hold a successful event id response; before one arrives this
        // field is still null.
        request(httpClient.getSmsCode(eventIdBean.getData().getEvent_id(), phone),
                new BaseSubscriber<LoginSmsCodeBean>() {
                    @Override
                    protected void onSuccess(LoginSmsCodeBean loginSmsCodeBean) {
                        smsCodeBean = loginSmsCodeBean;
                        view.showRegisterSmsCode(smsCodeBean);
                    }
                });
    }


    /**
     * 检查手机号码是否符合格式
     */
    public boolean checkPhone(String phone) {
        // Only emptiness and length are checked: "12345678901" (11 characters) passes,
        // "1234567890" (10) fails, and any 11 characters pass, digits or not.
        boolean result = true;
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请先输入手机号", false);
            result = false;
        } else if (phone.length() != 11) {
            view.showToast("请输入11位手机号", false);
            result = false;
        }
        return result;
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(String phone, String smsCode) {
        if (!checkPhone(phone)) { //如果手机号码验证失败
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            view.showToast("请输入短信验证码", false);
            return;
        }

        LogUtils.debugHttp(getClass().getSimpleName() + "登录 验证码方式 ：http://api.store.example/api/smslogin");
        request(httpClient.smsLogin(phone, smsCode, unionId),
                new BaseSubscriber<LoginResult>(false) {
                    @Override
                    protected void onSuccess(LoginResult loginResult1) {
                        LogUtils.debugInfo("绑定手机号 成功！！！");
                        loginResult = loginResult1;
                        view.showRegisterResult(loginResult);
                    }

                    @Override
                    public void showErrorMessage(BaseResultBean message) { //登录失败，清除
                        LogUtils.debugInfo("绑定手机号 失败！！！");
                        UserHelper.clearUserInfo();
                        Intent intent = new Intent();
                        intent.setClass(view.getContext(), LoginSmsActivity.class);
                        view.getContext().startActivity(intent);
                        activity.finish();
                    }
                });
    }


    private VCodeBean vCodeBean; //图形验证码数据

}
