/*
 * Callbacks a presenter uses to update a personal-info screen with text, a count, key/value pairs,
 * the login result and a MyBaseMsgBean.
 */
package com.garroren.robot.ui.mvp.view.my;

import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.my.MyBaseMsgBean;

public interface MyInfoView extends BaseView {

    void showToast(String msg);

    void showTitle(String title);

    void showPair(String k, String v);

    void showCount(int count);

    void showLogin(LoginResult login);

    void showMsg(MyBaseMsgBean msg);

}
