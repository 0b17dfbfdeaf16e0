package com.garroren.robot.ui.mvp.view.login.register;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.login.LoginResult;

/**
 * 注册后登录视图接口
 */

public interface RegisterLoginView extends LoadView {

    /**
     * Receives the LoginResult when registration fails.
     */
    void showRegisterError(LoginResult loginResult);

    /**
     * Receives the LoginResult of the login that follows registration.
     */
    void showRegisterLogin(LoginResult loginResult);

}
