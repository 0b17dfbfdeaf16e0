/*
 * Extends LoadView for inviting a member: an InviteUserBean result, a state message with an error
 * flag, a code callback carrying a message and an operate value, and a dialog hide call.
 */
package com.garroren.robot.ui.mvp.view.device.member;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.member.InviteUserBean;

public interface MemberInviteView extends LoadView {

    void showInviteResult(InviteUserBean inviteUser);

    void showInviteState(String msgState, boolean isError);

    void showInviteCode(String errorMsg, int operate);

    void hideInviteDialog();

}
