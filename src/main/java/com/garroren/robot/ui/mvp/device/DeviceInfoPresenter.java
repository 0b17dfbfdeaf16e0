/*
 * Drives a device detail screen by calling a device SDK manager and turning each reply into beans
 * for a DeviceDetailView. Each fetch method sends a request whose listener, on a zero result code,
 * passes the reply's data string to a matching handler. That handler parses it with JsonUtils,
 * wraps it with the result code and message, caches it in a field and shows it. SDK errors go to
 * handleErrorCode and, for most requests, to showDeviceBusy. init must run first, since it creates
 * the managers and the item list every other method uses. Unbinding relies on two earlier fetches:
 * the device list fills deviceItems and the detail sets currentSn, and onUnbindFinished picks a
 * new current device from those rows.
 */
package com.garroren.robot.ui.mvp.device;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.bean.CommResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.my.DeviceItemsBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.DeviceDetail;
import com.garroren.robot.bean.minonix.device.DeviceHardwareBean;
import com.garroren.robot.bean.minonix.device.DeviceListBean;
import com.garroren.robot.bean.minonix.device.DeviceVersionBean;
import com.garroren.robot.bean.minonix.device.item.DevUsers;
import com.garroren.robot.bean.minonix.device.item.DeviceBean;
import com.garroren.robot.bean.minonix.device.item.DeviceDetailBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.device.DeviceChangeNameActivity;
import com.garroren.robot.ui.activity.device.guide2.AddDevActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.device.DeviceDetailView;
import com.garroren.robot.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class DeviceInfoPresenter extends BasePresenter<DeviceDetailView> {

    /**
     * Serial of the device whose detail was last parsed; set in onDeviceDetailLoaded and used by
     * onUnbindFinished to find the unbound device among deviceItems.
     */
    private String currentSn;

    /**
     * True once a version check reply carries a non-null update module value; reset to false by
     * init and by any later reply without one.
     */
    private boolean updateAvailable;

    /**
     * Cached parsed replies, each replaced as a whole by its handler; getDeviceDetail and
     * getBatteryLevel read deviceDetail, and clearLocalBaby and renameDevice take its serial and
     * name.
     */
    private DeviceListBean deviceList;
    private DeviceDetail deviceDetail;
    private DeviceHardwareBean deviceHardware;
    private DeviceVersionBean deviceVersion;

    /**
     * Flat per-device rows rebuilt from the device list; the list is created in init, so
     * buildDeviceItems and onUnbindFinished need init to have run.
     */
    private ArrayList<DeviceItemsBean> deviceItems;

    private Context context;
    private DeviceManager deviceManager;
    private AccountManager accountManager;

    /**
     * Only hands both arguments to BasePresenter; the SDK managers and the item list stay null
     * until init runs.
     */
    public DeviceInfoPresenter(Context context, UserApi apiService) {
        super(context, apiService);
    }

    /**
     * Builds the SDK device and account managers on the given context, clears the update flag and
     * starts an empty item list; the intent is not read.
     */
    @Override
    public void init(Context context,Intent intent) {
        this.context = context;
        deviceManager = new DeviceManager(this.context);
        accountManager = new AccountManager(this.context);

        updateAvailable = false;

        deviceItems = new ArrayList<DeviceItemsBean>();
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public DeviceDetail getDeviceDetail(){
        return deviceDetail;
    }

    /**
     * Returns the cached detail's battery value as text, or an empty string when no detail has
     * been parsed or it has no data; a battery of 80 gives "80".
     */
    public String getBatteryLevel(){
        String batteryLevel = "";
        if(deviceDetail != null){
            DeviceDetailBean deviceDetailBean = deviceDetail.getData();
            if(deviceDetailBean != null){
                batteryLevel = deviceDetailBean.getBattery()+"";
            }
        }
        return batteryLevel;
    }

    public void fetchDeviceList(){
        LogUtils.debug("获取用户设备列表:"+" ->>>");
        // The false argument is passed to the SDK unchanged; DeviceMemberPresenter makes the same
        // call with true.
        deviceManager.getDeviceList(false,new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only a zero result code is handled; any other result on the success path is
                // dropped, and the view is not updated.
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
            }
        });
    }

    /**
     * Parses the list data, caches it with the reply's result and message, then rebuilds
     * deviceItems. If parsing throws, deviceList and deviceItems keep their previous contents and
     * the failure is only logged, so the view is not told.
     */
    public void onDeviceListLoaded(String result,ResultSupport resultSupport){
        try {
            DeviceListBean.DeviceListData listData = JsonUtils.fromJson(result,DeviceListBean.DeviceListData.class);
            deviceList = new DeviceListBean();
            deviceList.setResult(resultSupport.getResult());
            deviceList.setMsg(resultSupport.getMsg());
            deviceList.setData(listData);

            buildDeviceItems(listData);
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.debug("设备列表 解析错误："+e.toString());
        }
    }

    /**
     * Clears deviceItems and adds one row per device in list order, copying name, serial, battery,
     * online, manager and power state. Each row's index is its list position and setN gets false.
     * A null device array leaves the list empty; a null listData throws after the clear, and the
     * caller's catch logs it.
     */
    public void buildDeviceItems(DeviceListBean.DeviceListData listData){

        deviceItems.clear();

        ArrayList<DeviceBean> deviceList = listData.getMcids();
        if(deviceList != null){
            for(int i=0;i<deviceList.size();i++){
                DeviceBean deviceBean = deviceList.get(i);
                DeviceItemsBean itemsBean = new DeviceItemsBean();
                itemsBean.setIndex(i);
                itemsBean.setN(false);
                itemsBean.setName(deviceBean.getName());
                itemsBean.setSn(deviceBean.getMcid());
                itemsBean.setBattery(deviceBean.getBattery());
                itemsBean.setOnline(deviceBean.isOnline());
                itemsBean.setManager(deviceBean.isManager());
                itemsBean.setPower_supply(deviceBean.isPower_supply());

                // Wifi is copied only when the device carries a nested detail, so rows without one
                // keep whatever default the bean has.
                DeviceDetailBean deviceDetailBean = deviceBean.getDetail();
                if(deviceDetailBean != null){
                    itemsBean.setWifi(deviceDetailBean.getWifissid());
                }

                deviceItems.add(itemsBean);
            }
        }
    }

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
                // Unlike the list fetch, a detail error is also shown to the user through
                // showDeviceBusy with false.
                view.showDeviceBusy(errMsg,false);
            }
        });
    }

    /**
     * Parses the detail, caches it with the reply's result and message, records its serial in
     * currentSn and shows it. It then replaces the shared MinonixConstants.curDevUsers list with
     * the detail's users. A parse failure is logged and shown as a busy message with false.
     */
    public void onDeviceDetailLoaded(String result,ResultSupport resultSupport){
        try {
            DeviceDetailBean detailData = JsonUtils.fromJson(result,DeviceDetailBean.class);
            deviceDetail = new DeviceDetail();
            deviceDetail.setResult(resultSupport.getResult());
            deviceDetail.setMsg(resultSupport.getMsg());
            deviceDetail.setData(detailData);

            // A null parse result throws here, before the view is updated, and ends in the catch
            // below.
            currentSn = detailData.getMcid();

            view.showDeviceDetail(deviceDetail);

            if (deviceDetail != null && deviceDetail.getData() != null) {
                LogUtils.debug("用户个数：" + (deviceDetail.getData().getUsers() != null ? deviceDetail.getData().getUsers().size() : 0));
                ArrayList<DevUsers> users = deviceDetail.getData().getUsers();
                // The shared list is cleared even when the detail has no users, so other screens
                // then see an empty list rather than the previous device's users.
                MinonixConstants.curDevUsers.clear();
                if (users != null) {
                    // Refills the shared user list, cleared just above.
                    MinonixConstants.curDevUsers.addAll(users);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.debug("获取用户设备详情 解析错误："+e.toString());
            view.showDeviceBusy("获取详情失败",false);
        }
    }

    public void fetchHardwareInfo(){
        LogUtils.debug("获取当前设备硬件信息:"+" ->>>");
        deviceManager.getDeviceHardwareInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if(0==resultSupport.getResult()){
                    String data = "";
                    // Unlike the list and detail fetches, a null data model is tolerated and
                    // becomes an empty string, which is still passed on to parsing.
                    if(resultSupport.getModel("data") != null){
                         data = resultSupport.getModel("data").toString();
                    }
                    LogUtils.debug("获取当前设备硬件信息: 成功->>>"+data);
                    onHardwareLoaded(data,resultSupport);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.debug("获取当前设备硬件信息: Error->>> i : "+errCode + " s : " + errMsg);
                handleErrorCode(errCode);
                view.showDeviceBusy(errMsg,false);
            }
        });
    }

    /**
     * Parses, caches and shows the hardware data; any exception is logged and reported with the
     * generic busy message and false.
     */
    public void onHardwareLoaded(String result,ResultSupport resultSupport){
        try {
            DeviceHardwareBean.DeviceHardwareData hardwareData = JsonUtils.fromJson(result,DeviceHardwareBean.DeviceHardwareData.class);
            deviceHardware = new DeviceHardwareBean();
            deviceHardware.setResult(resultSupport.getResult());
            deviceHardware.setMsg(resultSupport.getMsg());
            deviceHardware.setData(hardwareData);

            view.showDeviceHardware(deviceHardware);
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.debug("设备设备详情 解析错误："+e.toString());
            view.showDeviceBusy("获取详情失败",false);
        }
    }

    public void checkFirmwareVersion(){
        LogUtils.debug("Minonix 检查设备更新:"+" ->>>");
        deviceManager.checkDeviceVersion(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if(0==resultSupport.getResult()){
                    String data = resultSupport.getModel("data").toString();
                    LogUtils.debug("Minonix 检查设备更新: 成功->>>"+data);
                    onVersionChecked(data,resultSupport);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.debug("Minonix 检查设备更新: Error->>> i : "+errCode + " s : " + errMsg);
                handleErrorCode(errCode);
                view.showDeviceBusy(errMsg,false);
            }
        });
    }

    public void onVersionChecked(String result,ResultSupport resultSupport){
        try {
            DeviceVersionBean.DeviceVersionData versionData = JsonUtils.fromJson(result,DeviceVersionBean.DeviceVersionData.class);
            deviceVersion = new DeviceVersionBean();
            deviceVersion.setResult(resultSupport.getResult());
            deviceVersion.setMsg(resultSupport.getMsg());
            deviceVersion.setData(versionData);

            // Only a null update_modules value means no update; any other value sets the flag that
            // isUpdateAvailable reports, before the view shows the version.
            if(versionData.getUpdate_modules() == null) {
                updateAvailable = false;
            }else{
                updateAvailable = true;
            }

            view.showDeviceVersion(deviceVersion);
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.debug("Minonix 检查设备更新 解析错误："+e.toString());
            view.showDeviceBusy("获取版本信息失败",false);
        }
    }

    public void unbindDevice(){
        LogUtils.debug("Minonix 解绑设备:"+" ->>>");
        deviceManager.deleteDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if(0==resultSupport.getResult()){
                    String data = "";
                    if(resultSupport.getModel("data") != null){
                        data = resultSupport.getModel("data").toString();
                    }
                    LogUtils.debug("Minonix 解绑设备: 成功->>>"+data);

                    // The local record is removed before onUnbindFinished runs, and the false
                    // passed to it is the only value that makes it act.
                    clearLocalBaby();

                    onUnbindFinished(false);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.debug("Minonix 解绑设备: Error->>> i : "+errCode + " s : " + errMsg);
                handleErrorCode(errCode);
                view.showDeviceBusy(errMsg,false);
            }
        });
    }

    /**
     * 删除本地宝宝信息
     */
    public void clearLocalBaby() {
        LogUtils.debug("删除本地宝宝：http://api.shop.example/api/baby/del");
        // The serial comes from the cached detail, so fetchDeviceDetail must have succeeded first;
        // otherwise the delete request is sent with an empty serial.
        String sn = "";
        if (deviceDetail!= null && deviceDetail.getData()!=null) {
            sn = deviceDetail.getData().getMcid();
        }
        request(httpClient.deleteBaby(sn),
                new BaseSubscriber<CommResultBean>() {
                    @Override
                    protected void onSuccess(CommResultBean data) {

                    }
                });
    }

    /**
     * Asks the SDK to update the device firmware; success is only logged, and the view is updated
     * only on error.
     */
    public void upgradeFirmware(){
        LogUtils.debug("Minonix 固件升级:"+" ->>>");
        deviceManager.updateDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if(0==resultSupport.getResult()){
                    String data = "";
                    if(resultSupport.getModel("data") != null){
                        data = resultSupport.getModel("data").toString();
                    }
                    LogUtils.debug("Minonix 固件升级: 成功->>>"+data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.debug("Minonix 固件升级: Error->>> i : "+errCode + " s : " + errMsg);
                handleErrorCode(errCode);
                view.showDeviceBusy(errMsg,false);
            }
        });
    }

    /**
     * Acts only when result is false, the value unbindDevice passes. It removes every row whose
     * serial equals currentSn. It then makes each remaining row in turn the current device in the
     * account manager and MinonixConstants, so the last row ends up current: with rows A, B, C and
     * B unbound, C becomes current. With no rows left it opens AddDevActivity, and it always
     * reports success through showDeviceBusy with true.
     */
    public void onUnbindFinished(boolean result) {
        if(!result) {
            // The explicit iterator allows removal during the walk; removing from deviceItems
            // inside a for-each loop would throw ConcurrentModificationException.
            for (Iterator it = deviceItems.iterator(); it.hasNext(); ) {
                DeviceItemsBean deviceItemsBean = (DeviceItemsBean) it.next();
                if (deviceItemsBean.getSn().equals(currentSn)) {
                    it.remove();
                }
            }

            for (DeviceItemsBean deviceItemsBean : deviceItems) {
                // After the removal above, this check holds for every remaining row.
                if (!deviceItemsBean.getSn().equals(currentSn)) {
                    accountManager.setDeviceId(deviceItemsBean.getSn());
                    MinonixConstants.curDevId = deviceItemsBean.getSn();
                    MinonixConstants.curDevName = deviceItemsBean.getName();
                    MinonixConstants.isManager = deviceItemsBean.isManager();
                    MinonixConstants.isOnLine = deviceItemsBean.isOnline();

                    LogUtils.debug("解除绑定，并重新设置设置成功> curDevId : "+MinonixConstants.curDevId+
                            " curDevName : "+MinonixConstants.curDevName+" isManager : "+MinonixConstants.isManager);
                }
            }

            if(deviceItems.size() == 0){
                Intent intent = new Intent(context, AddDevActivity.class);
                context.startActivity(intent);
            }

            view.showDeviceBusy("解绑成功",true);
        }
    }

    /**
     * Opens the rename screen with the cached device name under the from_str extra; deviceDetail
     * and its data must already be set, or this throws.
     */
    public void renameDevice(){
        Intent intent = new Intent(context, DeviceChangeNameActivity.class);
        intent.putExtra("from_str",deviceDetail.getData().getName());
        context.startActivity(intent);
    }

    /**
     * Reuses the add-device screen, flagged by the change_wifi extra.
     */
    public void changeWifi(){
        Intent intent = new Intent(context, AddDevActivity.class);
        intent.putExtra("change_wifi",true);
        context.startActivity(intent);
    }

}
