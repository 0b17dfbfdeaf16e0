package com.garroren.robot.ui.mvp.view.login.register;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.login.LoginResult;

/**
 * 注册完成视图接口
 */

public interface RegisterDoneView extends LoadView {

    /**
     * Receives the LoginResult when registration completes and is the only member added to
     * LoadView.
     */
    void showRegisterDone(LoginResult loginResult);

}
