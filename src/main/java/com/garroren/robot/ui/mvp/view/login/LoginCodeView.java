/*
 * Extends LoadView for SMS code login. It takes a LoginSmsCodeBean and an int second value through
 * showLoginCount. A LoginResult goes to one of three callbacks (again, error or fallback), besides
 * the loading and dialog calls.
 */
package com.garroren.robot.ui.mvp.view.login;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.LoginSmsCodeBean;

public interface LoginCodeView extends LoadView {

    void showSmsCode(LoginSmsCodeBean codeBean);

    void showLoginCount(int second);

    void showLoginResultAgain(LoginResult result);

    void showLoginLoading(String showAuthCode, boolean showText);

    void showLoginError(LoginResult loginResult);

    void showLoginFallback(LoginResult loginResult);

    void hideLoginDialog();

}
