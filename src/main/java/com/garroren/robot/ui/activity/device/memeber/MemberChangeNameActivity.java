/*
 * Serves two modes, chosen by presenter.getType(): type 1 edits a member's remark name and type 2
 * invites a user by phone number. initViews attaches this view to the presenter and initializes it
 * from the Intent; the presenter then sets the label and hint for the mode through showInviteCode.
 * The commit button rejects empty input, and then lets the presenter check name length or phone
 * number before it calls updateRemark or inviteMember. Results return through showInviteResult and
 * hideInviteDialog, which toast and close the screen on success.
 */
package com.garroren.robot.ui.activity.device.memeber;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.member.InviteUserBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.view.device.member.MemberInviteView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.presenter.member.MemberInvitePresenter;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class MemberChangeNameActivity extends BaseActivity implements MemberInviteView {

    /**
     * Package-visible so MemberChangeNameActivity_MembersInjector can assign it directly.
     */
    MemberInvitePresenter presenter;
    /**
     * titleBar
     */
    @BindView(R.id.change_dev_name_titlebar)
    AppToolBar mChangeDevNameTitlebar;
    @BindView(R.id.dev_name_hint_str)
    TextView mDevNameHintStr;
    @BindView(R.id.dev_name)
    DeletableEditTextNoLine mDevName;
    @BindView(R.id.dev_name_layout)
    LinearLayout mDevNameLayout;
    /**
     * 确定按钮
     */
    @BindView(R.id.dev_name_commit)
    Button mDevNameCommit;


    @Override protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectMemberChangeNameActivity(this);
    }

    @Override protected void initViews() {
        presenter.attachView(this);
        presenter.init(this, getIntent());
    }

    @Override protected void initListeners() {
        applyToolbarStyle(mChangeDevNameTitlebar, R.color.title_layout_bg);
        mChangeDevNameTitlebar.setTitleContent(getPageName());
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_change_dev_name_layout;
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * The title follows the mode; any type other than 1 or 2 gives an empty title.
     */
    @Override public String getPageName() {
        if (presenter.getType() == 1) {
            return "修改备注";
        } else if (presenter.getType() == 2) {
            return "邀请用户";
        }
        return "";
    }

    @Override public void showInviteState(String message, boolean finish) {
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        if (finish) {
            finish();
        }
    }

    /**
     * For type 1 the hint shows the current nickname, or a prompt when it is empty; for type 2 the
     * hint asks for a phone number; any other type leaves both views unchanged.
     */
    @Override public void showInviteCode(String nickName, int type) {
        if (type == 1) {
            mDevNameHintStr.setText("备注名：");
            if (StringUtils.isNotEmpty(nickName)) {
                mDevName.setHint(nickName);
            } else {
                mDevName.setHint("请输入备注名");
            }
        } else if (type == 2) {
            mDevNameHintStr.setText("手机号：");
            mDevName.setHint("请输入手机号");
        }
    }

    /**
     * A null response or null data is ignored with no message. A registered user finishes the
     * screen; an unregistered one only toasts, keeping the screen open so another number can be
     * entered.
     */
    @Override public void showInviteResult(InviteUserBean inviteUserBean) {
        if (inviteUserBean == null || inviteUserBean.getData() == null) {
            return;
        }
        if (inviteUserBean.getData().isRegisted()) {
            showInviteState("邀请用户成功", true);
        } else {
            showInviteState("此用户没有注册", false);
        }
    }

    /**
     * Used here as the success path of a remark change: it toasts and closes the screen.
     */
    @Override public void hideInviteDialog() {
        showInviteState("修改备注名成功", true);
    }

    @Override public void onNoMoreData() {

    }

    @Override public void onLoadFinished() {

    }

    /**
     * Each mode first checks for non-empty input, showing a prompt without finishing if it is
     * empty; when the presenter's length or phone check returns false, nothing more happens here.
     */
    @OnClick public void onViewClicked() {
        if (presenter.getType() == 1) {
            if (mDevName != null && StringUtils.isNotEmpty(mDevName.getText())) {
                if (presenter != null && presenter.checkNameLength(mDevName.getText())) {
                    presenter.updateRemark(mDevName.getText());
                }
            } else {
                showInviteState("请先输入备注名",false);
            }
        } else if (presenter.getType() == 2) {
            if (mDevName != null && StringUtils.isNotEmpty(mDevName.getText())) {
                if (presenter != null && presenter.checkPhoneNumber(mDevName.getText())) {

                    //邀请用户
                    presenter.inviteMember(mDevName.getText());
                }
            } else {
                showInviteState("请先输入手机号",false);
            }
        }
    }
}
