/*
 * Logs the WeChat login parameters and sends them through weixinLogin. On success it stores the
 * LoginResult and passes it to the view's showRegisterDone. Errors use the base subscriber's
 * default handling. Unlike the phone presenter, it is constructed with a SupportFragment rather
 * than a Context.
 */
package com.garroren.robot.ui.mvp.account;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.login.register.RegisterDoneView;

import fragmentation.SupportFragment;

import java.util.Map;

public class WeixinLoginPresenter extends BasePresenter<RegisterDoneView> {
    /**
     * Holds the last successful WeChat login response; null before the first success.
     */
    LoginResult loginResult;

    public WeixinLoginPresenter(SupportFragment context, UserApi api) {
        super(context, api);
    }

    public void loginByWeixin(Map<String, String> map) {
        LogUtils.debugHttp(this.getClass().getSimpleName() + "微信 登录：" + "http://api.shop.example/api/platforms/weixin" + "    " + map
                .toString());
        request(httpClient.weixinLogin(map), new BaseSubscriber<LoginResult>(true) {

            @Override
            protected void onSuccess(LoginResult result) {
                loginResult = result;
                view.showRegisterDone(loginResult);
            }

        });
    }
}
