/*
 * Shows the members of a device and lets the user make a member manager, rename a member, delete a
 * member or add a new one, handing every action to MemberManagePresenter. The presenter must
 * already be injected when initViews runs, because initViews attaches this view to it and
 * initializes it from the launching Intent. The adapter is built only after that, since it reads
 * presenter.getManager() when constructed. Row callbacks from the adapter close the swipe menu,
 * ask for confirmation where needed and call the presenter, which reports back through the
 * MemberListView methods that update the adapter, toast or finish. The list is reloaded on every
 * onResume.
 */
package com.garroren.robot.ui.activity.device.memeber;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.device.item.DevUsers;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.adapter.device.member.MemberAdapter;
import com.garroren.robot.ui.mvp.view.device.member.MemberListView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.presenter.member.MemberManagePresenter;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;

public class MemberActivity extends BaseActivity implements MemberAdapter.OnMemberOperationListener,MemberListView {

    /**
     * 适配器
     */
    MemberAdapter adapter;
    /**
     * Package-visible so MemberActivity_MembersInjector can assign it directly when
     * injectMemberActivity runs.
     */
    MemberManagePresenter presenter;
    /**
     * titleBar
     */
    @BindView(R.id.toolbar)
    AppToolBar mToolbar;
    /**
     * 列表
     */
    @BindView(R.id.member_list)
    RecyclerView mMemberList;
    /**
     * 无数据图片
     */
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    /**
     * 无数据提示
     */
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;
    /**
     * 主页面
     */
    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;
    /**
     * Its click is routed to onViewClicked by MemberActivity_ViewBinding, not by a listener set in
     * this class.
     */
    @BindView(R.id.add_baby_but)
    Button mAddBabyBut;
    /**
     * Holds the last confirm dialog opened, so that the anonymous confirm listener can dismiss it;
     * the set-manager and delete prompts share this field, and each new prompt replaces the
     * reference.
     */
    private ConfirmDialog confirmDialog;

    @Override protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectMemberActivity(this);
    }

    @Override protected void initViews() {
        presenter.attachView(this);
        presenter.init(this, getIntent());

        //实例化适配器，添加适配器监听
        mAddBabyBut.setEnabled(true);
        // Must come after presenter.init, since the manager passed here is read from the presenter
        // at this moment.
        adapter = new MemberAdapter(this, presenter.getManager());
        adapter.setOnMemberOperationListener(this);
        adapter.setPositionOffset(0);

        mMemberList.setLayoutManager(new LinearLayoutManager(this));
        mMemberList.setAdapter(adapter);
    }



    @Override protected void initListeners() {
        applyToolbarStyle(mToolbar, R.color.title_layout_bg);
        mToolbar.setTitleContent(getPageName());
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_member_layout;
    }

    @Override public String getPageName() {
        return "成员管理";
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Shows a toast only for a non-empty message, and closes the screen only when finish is true,
     * so a call with an empty message and false does nothing.
     */
    @Override public void showMemberState(String message, boolean finish) {
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        if (finish) {
            finish();
        }
    }

    @Override public void showMemberList(ArrayList<DevUsers> list) {
        adapter.setMembers(list);
    }

    /**
     * Turns editing off in the adapter before passing the userId and row position on to
     * setManagerByUserId.
     */
    @Override public void showMemberCount(String userId, int position) {
        adapter.setEditable(false);
        adapter.setManagerByUserId(userId,position);
    }

    @Override public void showMemberRemoved(String userId, int position) {
        adapter.removeMember(userId,position);
    }

    public void showLoading() {

    }

    @Override public void onLoadFinished() {

    }

    @Override public void onNoMoreData() {

    }

    public void hideEmptyView() {

    }

    /**
     * Parameters are final because the anonymous confirm listener captures them. The prompt names
     * the user when userName is non-empty, otherwise it uses a generic sentence; only a confirmed
     * click calls presenter.changeManager, passing the row's values through unchanged.
     */
    @Override public void onMemberRootClick(final SwipeMenuLayout layout, final String userId, final String userName, final boolean manager,
        final int position) {
        layout.quickClose();
        confirmDialog = DialogUtils.showSimpleConfirmDialog(MemberActivity.this, StringUtils.isNotEmpty(userName) ? "您确定要将 " + userName + " 设置为管理员吗？"
            : "您确定要将此用户设置为管理员吗？", new ConfirmDialog.OnConfirmListener() {
            @Override public void onConfirmClick(boolean isConfirm) {
                if (isConfirm) {
                    layout.quickClose();
                    confirmDialog.dismiss();
                    presenter.changeManager(userId, userName, manager, position);
                }
            }
        });
    }

    /**
     * Unlike the set-manager and delete actions, editing asks for no confirmation and goes
     * straight to the presenter.
     */
    @Override public void onMemberEditClick(SwipeMenuLayout layout, String userId, String nickName, boolean manager,
        int position) {
        layout.quickClose();
        presenter.openChangeName(userId, nickName, manager, position);
    }

    /**
     * Follows the same confirm-then-call pattern as onMemberRootClick, ending in
     * presenter.deleteMember for the row's user.
     */
    @Override public void onMemberDeleteClick(final SwipeMenuLayout layout,final String userId, final String userName, final boolean manager, final int position) {
        layout.quickClose();
        confirmDialog = DialogUtils.showSimpleConfirmDialog(MemberActivity.this, StringUtils.isNotEmpty(userName) ? "您确定要删除 " + userName + " 吗？"
            : "您确定要删除此用户吗？", new ConfirmDialog.OnConfirmListener() {
            @Override public void onConfirmClick(boolean isConfirm) {
                if (isConfirm) {
                    layout.quickClose();
                    confirmDialog.dismiss();
                    presenter.deleteMember(userId,userName,manager,position);
                }
            }
        });
    }

    /**
     * Has no view id here; the click on the add button is wired to this method by the view
     * binding.
     */
    @OnClick public void onViewClicked() {
        presenter.openAddMember();
    }

    /**
     * Runs on every return to the screen, so changes made elsewhere show up in the list.
     */
    @Override protected void onResume() {
        super.onResume();
        presenter.loadDeviceDetail();
    }

}
