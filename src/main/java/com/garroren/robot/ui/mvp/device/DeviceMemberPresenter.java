/*
 * Loads the user's device list and the detail of a chosen device through the device SDK, keeping
 * the shared MinonixConstants device fields and user list in step. loadDeviceList parses the list,
 * then selectDevice copies the name and users of the device matching curDevId before the view
 * shows the list. setCurrentDevice stores a new current device and fetches its detail, whose users
 * replace the shared list and open MemberActivity. init must run before any request, since it
 * creates the managers.
 */
package com.garroren.robot.ui.mvp.device;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.DeviceDetail;
import com.garroren.robot.bean.minonix.device.DeviceListBean;
import com.garroren.robot.bean.minonix.device.item.DevUsers;
import com.garroren.robot.bean.minonix.device.item.DeviceBean;
import com.garroren.robot.bean.minonix.device.item.DeviceDetailBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.device.memeber.MemberActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.device.DeviceListView;
import com.garroren.robot.utils.JsonUtils;

import java.util.ArrayList;

public class DeviceMemberPresenter extends BasePresenter<DeviceListView> {

    private DeviceListBean deviceList;
    private DeviceDetail deviceDetail;

    private Context context;
    private DeviceManager deviceManager;
    AccountManager accountManager;

    public DeviceMemberPresenter(Context context, UserApi apiService) {
        super(context, apiService);
    }

    @Override
    public void init(Context context,Intent intent) {
        this.context = context;
        deviceManager = new DeviceManager(this.context);
        accountManager = new AccountManager(this.context);
    }

    /**
     * 获取设备列表
     */
    public void loadDeviceList(){
        LogUtils.debug("获取用户设备列表:"+" ->>>");
        // true is passed where DeviceInfoPresenter passes false; errors are shown through
        // showDeviceListState with false.
        deviceManager.getDeviceList(true,new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if(0==resultSupport.getResult()){
                    String data = resultSupport.getModel("data").toString();
                    LogUtils.debug("获取用户设备列表: 成功->>>"+data);
                    onDeviceListLoaded(data,resultSupport);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.debug("获取用户设备列表: Error->>> i : "+errCode + " s : " + errMsg);
                handleErrorCode(errCode);
                view.showDeviceListState(errMsg,false);
            }
        });
    }

    /**
     * 获取设备列表
     */
    public void onDeviceListLoaded(String result,ResultSupport resultSupport){
        try {
            DeviceListBean.DeviceListData listData = JsonUtils.fromJson(result,DeviceListBean.DeviceListData.class);
            deviceList = new DeviceListBean();
            deviceList.setResult(resultSupport.getResult());
            deviceList.setMsg(resultSupport.getMsg());
            deviceList.setData(listData);

            // selectDevice reads the deviceList field, so the field has to be assigned just above;
            // any exception there skips showDeviceList and reports a failure state instead.
            selectDevice(MinonixConstants.curDevId);

            view.showDeviceList(listData.getMcids());
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.debug("设备列表 解析错误："+e.toString());
            view.showDeviceListState("获取设备列表失败",false);
        }
    }

    /**
     * Walks the cached list for the first device whose serial equals devId, copies its name into
     * curDevName and replaces curDevUsers with the users in its nested detail. With no match
     * nothing changes. A null devId does not throw, because the device serial is the receiver of
     * equals.
     */
    public void selectDevice(String devId){
        LogUtils.debug("设置当前设备用户："+devId);
        String curDevice = devId;

        ArrayList<DeviceBean> deviceList = this.deviceList.getData().getMcids();
        for (DeviceBean device : deviceList) {
            if(device.getMcid().equals(curDevice)){
                MinonixConstants.curDevName = device.getName();

                // When the shared list is null, the name is still updated but the users are left
                // alone.
                if(MinonixConstants.curDevUsers != null){
                    MinonixConstants.curDevUsers.clear();

                    DeviceDetailBean deviceDetailData = device.getDetail();
                    if(deviceDetailData != null){
                        ArrayList<DevUsers> users = deviceDetailData.getUsers();
                        LogUtils.debug("用户个数："+(users != null ? users.size() : 0));
                        if(users != null){
                            MinonixConstants.curDevUsers.addAll(users);
                        }
                    }else{
                        LogUtils.debug("此设备没有带设备详情！！！");
                    }
                }
                break;
            }
        }
    }

    /**
     * Updates the account manager's device id and the shared current-device fields, then requests
     * that device's detail; position is not read.
     */
    public void setCurrentDevice(String deviceId,String deviceName,int position,boolean isManager,boolean isOnLine) {
        accountManager.setDeviceId(deviceId);
        MinonixConstants.curDevId = deviceId;
        MinonixConstants.curDevName = deviceName;
        MinonixConstants.isManager = isManager;
        MinonixConstants.isOnLine = isOnLine;

        fetchDeviceDetail();
    }

    /**
     * 获取设备详情
     */
    public void fetchDeviceDetail(){
        LogUtils.debug("获取用户设备详情:"+" ->>>");
        deviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if(0==resultSupport.getResult()){
                    String data = resultSupport.getModel("data").toString();
                    LogUtils.debug("获取用户设备详情: 成功->>>"+data);
                    onDeviceDetailLoaded(data,resultSupport);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.debug("获取用户设备详情: Error->>> i : "+errCode + " s : " + errMsg);
                handleErrorCode(errCode);
                view.showDeviceListState(errMsg,false);
            }
        });
    }

    /**
     * 获取设备详情 成功回调
     */
    public void onDeviceDetailLoaded(String errData, ResultSupport errMsg){
        try {
            DeviceDetailBean detailData = JsonUtils.fromJson(errData,DeviceDetailBean.class);
            deviceDetail = new DeviceDetail();
            deviceDetail.setResult(errMsg.getResult());
            deviceDetail.setMsg(errMsg.getMsg());
            deviceDetail.setData(detailData);

            if (deviceDetail != null && deviceDetail.getData() != null) {
                LogUtils.debug("用户个数：" + (deviceDetail.getData().getUsers() != null ? deviceDetail.getData().getUsers().size() : 0));
                ArrayList<DevUsers> users = deviceDetail.getData().getUsers();
                MinonixConstants.curDevUsers.clear();
                if (users != null) {
                    MinonixConstants.curDevUsers.addAll(users);
                    // The member screen opens only when users is non-null; a null list leaves
                    // curDevUsers empty and no screen opens.
                    openMemberActivity();
                }
            }
        }catch (Exception e){
            // Parse errors are logged, the previous device's users are dropped and the view is told.
            e.printStackTrace();
            LogUtils.debug("设备设备详情 解析错误："+e.toString());
            if (MinonixConstants.curDevUsers != null) {
                MinonixConstants.curDevUsers.clear();
            }
            view.showDeviceListState("获取详情失败",false);
        }

    }

    /**
     * 获取用户信息完成  打开成员页面
     */
    public void openMemberActivity(){
        // Starts MemberActivity from the context given to init, with no extras.
        Intent intent = new Intent(context,MemberActivity.class);
        context.startActivity(intent);
    }

}
