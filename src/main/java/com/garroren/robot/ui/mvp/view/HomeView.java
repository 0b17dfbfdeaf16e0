/*
 * Declares what a home screen view must handle on top of LoadView: a version update, a login
 * result, error text, toast text, a loading call and a dialog dismissal.
 */
package com.garroren.robot.ui.mvp.view;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.login.LoginResult;

public interface HomeView extends LoadView {

    void showVersionUpdate(VersionUpdate versionUpdate);

    void showError(String errorMsg);

    void showToast(String content);

    void showLoading();

    void dismissDialog();

    void showLoginResult(LoginResult loginResult);

}
