/*
 * Backs the device member list screen. init creates the SDK account and device managers and
 * snapshots the admin flag. loadDeviceDetail fetches the device detail, and parseDeviceDetail
 * copies its user list into the shared static list MinonixConstants.curDevUsers and shows it.
 * changeManager and deleteMember call the account SDK and, on success, update that list through
 * markManager or removeMember before notifying the view. openChangeName and openAddMember open the
 * edit screen in mode 1 or mode 2. init must run first, and members is set only after a successful
 * parse.
 */
package com.garroren.robot.ui.mvp.presenter.member;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.DeviceDetail;
import com.garroren.robot.bean.minonix.device.item.DevUsers;
import com.garroren.robot.bean.minonix.device.item.DeviceDetailBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.device.memeber.MemberChangeNameActivity;
import com.garroren.robot.ui.mvp.view.device.member.MemberListView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class MemberManagePresenter extends BasePresenter<MemberListView> {
    private Context context;
    private AccountManager accountManager;
    /**
     * Rebuilt on every parse to hold the SDK result code, the message and the parsed data.
     */
    private DeviceDetail deviceDetail;
    private DeviceManager deviceManager;
    /**
     * Null until a detail with a user list has been parsed; markManager and removeMember iterate
     * it, so they need a loaded list.
     */
    private ArrayList<DevUsers> members;
    private boolean manager;

    public MemberManagePresenter(Context context, UserApi apiClient) {
        super(context, apiClient);
    }

    public void init(Context context, Intent intent) {
        this.context = context;
        // This takes a snapshot of the static flag at init. Later changes to
        // MinonixConstants.isManager are not seen by getManager().
        manager = MinonixConstants.isManager;
        accountManager = new AccountManager(this.context);
        deviceManager = new DeviceManager(this.context);
    }

    /**
     * 是否管理员管理设置
     */
    public boolean getManager() {
        return manager;
    }

    /**
     * 获取用户设备详情
     */
    public void loadDeviceDetail() {
        LogUtils.debug("获取用户设备详情: ->>>");
        deviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only result 0 is parsed; other codes reaching onSuccess are dropped without
                // telling the view.
                if (resultSupport.getResult() == 0) {
                    String dataJson = resultSupport.getModel("data").toString();
                    LogUtils.debug("获取用户设备详情: 成功->>>" + dataJson);
                    parseDeviceDetail(dataJson, resultSupport);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("获取用户设备详情: Error->>> i : " + i + " s : " + s);
                handleErrorCode(i);
                // Shows the SDK's own error text, whereas the other requests show a fixed string.
                view.showMemberState(s, false);
            }
        });
    }

    /**
     * 解析用户设备详情
     */
    public void parseDeviceDetail(String dataJson, ResultSupport resultSupport) {
        try {
            // Parsing runs inside the try block, so malformed JSON, or a null value anywhere
            // below, ends in the catch block and shows the failure message instead of escaping the
            // callback.
            DeviceDetailBean data = JsonUtils.fromJson(dataJson, DeviceDetailBean.class);
            deviceDetail = new DeviceDetail();
            deviceDetail.setResult(resultSupport.getResult());
            deviceDetail.setMsg(resultSupport.getMsg());
            deviceDetail.setData(data);
            // The shared list is emptied before the data check, so a detail without data leaves it
            // empty rather than holding stale users.
            if (MinonixConstants.curDevUsers != null)
                MinonixConstants.curDevUsers.clear();
            if (deviceDetail == null || deviceDetail.getData() == null)
                return;
            // getUsers() is dereferenced here before the null check below, so a null users list
            // throws into the catch block.
            LogUtils.debug("用户个数：" + deviceDetail.getData().getUsers().size());
            ArrayList<DevUsers> userList = deviceDetail.getData().getUsers();
            if (userList != null) {
                // The shared list is filled in place rather than replaced, so every holder of that
                // list sees the new users.
                MinonixConstants.curDevUsers.addAll(userList);
                // members is the same list object as MinonixConstants.curDevUsers, so edits through
                // either one are visible through the other.
                members = MinonixConstants.curDevUsers;
                view.showMemberList(members);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("获取用户设备详情 解析错误： " + e.toString());
            view.showMemberState("获取成员列表失败", false);
        }
    }

    /**
     * 更改管理员
     */
    public void changeManager(String id, String name, boolean isManager, int pos) {
        LogUtils.debug("Minonix 更改管理员: ->>> id : ");
        accountManager.changeManager(id, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    resultSupport.getModel("data").toString();
                    LogUtils.debug("Minonix 更改管理员: 成功->>>");
                    // The local list is updated first, so it already reflects the new manager when
                    // the view is notified.
                    markManager(id);
                    view.showMemberCount(id, pos);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("更改管理员: Error->>> i : " + i + " s : " + s);
                handleErrorCode(i);
                view.showMemberState("更改管理员失败", false);
            }
        });
    }

    /**
     * 标记管理员
     */
    public void markManager(String id) {
        // Leaves exactly the matching user marked as manager. For example, ids [a, b, c] with id b
        // give false, true, false. A null user id in the list would throw on equals.
        for (DevUsers dev : members) {
            if (dev.getUserid().equals(id)) {
                dev.setManager(true);
            } else {
                dev.setManager(false);
            }
        }
    }

    /**
     * 打开修改成员备注名界面
     */
    public void openChangeName(String id, String name, boolean isManager, int pos) {
        // Mode 1 is the rename form; the extras use the same keys that MemberInvitePresenter.init
        // reads: "type", "user_id" and "from_str".
        Intent intent = new Intent(context, MemberChangeNameActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("user_id", id);
        intent.putExtra("from_str", name);
        context.startActivity(intent);
    }

    /**
     * 删除成员
     */
    public void deleteMember(String id, String name, boolean isManager, int pos) {
        LogUtils.debug("删除用户: ->>>");
        accountManager.deleteUser(id, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    resultSupport.getModel("data").toString();
                    LogUtils.debug("删除用户: 成功->>>");
                    removeMember(id);
                    view.showMemberRemoved(id, pos);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("删除用户: Error->>> i : " + i + " s : " + s);
                // No failure message is shown here; only handleErrorCode reacts.
                handleErrorCode(i);
            }
        });
    }

    /**
     * Removes every entry with the given id through the iterator, which avoids
     * ConcurrentModificationException; calling id.equals tolerates entries with a null user id.
     */
    private void removeMember(String id) {
        Iterator<DevUsers> iterator = members.iterator();
        while (iterator.hasNext()) {
            DevUsers temp = iterator.next();
            if (id.equals(temp.getUserid())) {
                iterator.remove();
            }
        }
        LogUtils.debug("删除后的用户个数：" + members.size());
        // The copy must be taken before clear(): members and curDevUsers are the same list, so
        // clearing first would leave addAll nothing to add back.
        ArrayList<DevUsers> remaining = new ArrayList<DevUsers>(members);
        MinonixConstants.curDevUsers.clear();
        MinonixConstants.curDevUsers.addAll(remaining);
    }


    /**
     * 添加成员
     */
    public void openAddMember() {
        // Mode 2 opens the same screen for inviting, with no user id or name, so a reader of those
        // extras gets null for both.
        Intent intent = new Intent(context, MemberChangeNameActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }
}
