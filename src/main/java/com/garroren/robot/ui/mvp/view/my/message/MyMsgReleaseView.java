/*
 * Callbacks for a message-release screen: a state with a success flag, an error text, a list of
 * image paths and the released bean.
 */
package com.garroren.robot.ui.mvp.view.my.message;

import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.robot.bean.my.mymsg.MyMsgReleaseBean;

import java.util.ArrayList;

public interface MyMsgReleaseView extends BaseView {

    void showMsgState(String state, boolean ok);

    void showMsgError(String err);

    void showImages(ArrayList<String> paths);

    void showReleased(MyMsgReleaseBean releaseBean);
}
