/*
 * Drives a screen that either invites a member by phone number or renames one. init reads the
 * launch Intent, creates an AccountManager and tells the view which mode to show. updateRemark and
 * inviteMember send asynchronous requests through that AccountManager and report the outcome back
 * to the view from its callbacks. checkNameLength and checkPhoneNumber validate input locally and
 * show a message when it fails. init must run before the request methods, because they use the
 * AccountManager and user id it sets.
 */
package com.garroren.robot.ui.mvp.presenter.member;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.minonix.member.InviteUserBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.view.device.member.MemberInviteView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.JsonUtils;

public class MemberInvitePresenter extends BasePresenter<MemberInviteView> {
    private Context context;
    private AccountManager accountManager;
    /**
     * from and userId come from the Intent extras "from_str" and "user_id"; type defaults to 0
     * when the "type" extra is absent.
     */
    private String from;
    private int type;
    /**
     * Rebuilt on each successful invite that carries data, then handed to the view.
     */
    private InviteUserBean inviteResult;
    private String userId;

    public MemberInvitePresenter(Context context, UserApi apiClient) {
        super(context, apiClient);
    }

    public int getType() {
        return type;
    }

    public void init(Context context, Intent intent) {
        this.context = context;
        accountManager = new AccountManager(this.context);
        from = intent.getStringExtra("from_str");
        type = intent.getIntExtra("type", 0);
        userId = intent.getStringExtra("user_id");
        view.showInviteCode(from, type);
    }

    /**
     * 修改成员备注名
     */
    public void updateRemark(String name) {
        LogUtils.debug("Minonix 修改成员备注名: ->>> id : " + userId + " name : " + name);
        accountManager.updateUserRemark(userId, name, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only result code 0 counts as success; any other code reaching onSuccess is
                // dropped without telling the view, so the dialog stays open.
                if (resultSupport.getResult() == 0) {
                    LogUtils.debug("Minonix 修改成员备注名: 成功->>>" + resultSupport.getModel("data").toString());
                    view.hideInviteDialog();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 修改成员备注名: Error->>> i : " + i + " s : " + s);
                // The failure message is shown even when handleErrorCode reports the code as
                // handled, unlike inviteMember.
                handleErrorCode(i);
                view.showInviteState("修改成员备注名失败", false);
            }
        });
    }

    /**
     * 邀请成员
     */
    public void inviteMember(String phoneNum) {
        LogUtils.debug("Minonix 邀请用户: ->>>");
        accountManager.inviteUser(phoneNum, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    // A success with no data payload still notifies the view, passing null, so
                    // showInviteResult must accept null.
                    if (resultSupport.getModel("data") != null) {
                        String dataJson = resultSupport.getModel("data").toString();
                        LogUtils.debug("Minonix 邀请用户: 成功->>>" + dataJson);
                        // The data JSON is parsed into the inner data type and wrapped together
                        // with the SDK's result code and message.
                        InviteUserBean.InviteUserData data = JsonUtils.fromJson(dataJson, InviteUserBean.InviteUserData.class);
                        inviteResult = new InviteUserBean();
                        inviteResult.setResult(resultSupport.getResult());
                        inviteResult.setMsg(resultSupport.getMsg());
                        inviteResult.setData(data);
                        view.showInviteResult(inviteResult);
                    } else {
                        view.showInviteResult(null);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 邀请用户: Error->>> i : " + i + " s : " + s);
                boolean handled = handleErrorCode(i);
                // The generic failure message appears only when handleErrorCode did not deal with
                // the code itself.
                if (!handled) {
                    view.showInviteState("邀请用户失败", false);
                }
            }
        });
    }

    /**
     * Accepts up to 8 characters: a 9-character name shows the error and returns false, while an
     * 8-character name returns true. A null name throws on length().
     */
    public boolean checkNameLength(String name) {
        LogUtils.debug("设备名长度：" + name.length());
        if (name.length() > 8) {
            view.showInviteState("设备名最大长度为8", false);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkPhoneNumber(String phone) {
        // Only the length is checked, so any 11 characters pass, digits or not.
        if (phone.length() != 11) {
            view.showInviteState("请输入正确的手机号", false);
            return false;
        } else {
            return true;
        }
    }

}
