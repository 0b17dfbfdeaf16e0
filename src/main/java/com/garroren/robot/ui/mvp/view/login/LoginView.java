/*
 * Extends LoadView with three callbacks that each take a LoginResult (success, failure and retry),
 * so the implementer handles each outcome separately.
 */
package com.garroren.robot.ui.mvp.view.login;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.login.LoginResult;

public interface LoginView extends LoadView {

    void showLoginSuccess(LoginResult loginResult);

    void showLoginFailure(LoginResult loginResult);

    void showLoginRetry(LoginResult loginResult);

}
