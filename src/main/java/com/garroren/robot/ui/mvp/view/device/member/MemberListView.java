/*
 * Extends LoadView for a member list: an ArrayList of DevUsers, a state message with an error
 * flag, and count callbacks that pair a message with a total or with the current count after
 * removal.
 */
package com.garroren.robot.ui.mvp.view.device.member;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.device.item.DevUsers;

import java.util.ArrayList;

public interface MemberListView extends LoadView {

    void showMemberList(ArrayList<DevUsers> userList);

    void showMemberState(String msgState, boolean isError);

    void showMemberCount(String errorMsg, int totalCount);

    void showMemberRemoved(String errorMsg, int currentCount);

}
