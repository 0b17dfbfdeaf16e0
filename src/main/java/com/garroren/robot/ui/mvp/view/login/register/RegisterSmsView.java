/*
 * Extends LoadView for the registration SMS step: the LoginSmsCodeBean, the registration
 * LoginResult, and a loading call with a string and a flag for showing text.
 */
package com.garroren.robot.ui.mvp.view.login.register;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.LoginSmsCodeBean;

public interface RegisterSmsView extends LoadView {

    void showRegisterSmsCode(LoginSmsCodeBean codeBean);

    void showRegisterResult(LoginResult loginResult);

    void showRegisterLoading(String showAuthCode, boolean showText);

}
