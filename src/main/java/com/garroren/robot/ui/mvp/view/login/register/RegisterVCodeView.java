/*
 * Extends LoadView for a verification code registration step. Generic outcomes arrive as
 * CommResultBean through error, result and retry callbacks, and the code itself arrives as
 * VCodeBean. A LoginResult goes either to the login result callback or to the auto-login one.
 * Loading takes a string and a text flag.
 */
package com.garroren.robot.ui.mvp.view.login.register;

import com.garroren.library.bean.CommResultBean;
import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.reg.VCodeBean;

public interface RegisterVCodeView extends LoadView {

    void showRegisterCommError(CommResultBean result);

    void showRegisterCommResult(CommResultBean result);

    void showRegisterCommRetry(CommResultBean result);

    void showRegisterVCode(VCodeBean vCodeBean);

    void showRegisterLoginResult(LoginResult loginResult);

    void showRegisterAutoLogin(LoginResult loginResult);

    void showRegisterVCodeLoading(String showAuthCode, boolean showText);

}
