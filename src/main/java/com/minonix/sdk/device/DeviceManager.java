/*
 * Sends control and query calls for the platform's current device, which is identified only by the
 * mcid that AccountUtil.newRequest puts in each map. Each method adds any of its own fields and
 * posts to a path from Requests through HttpRequest.post, and results arrive only through the
 * ResultListener. Nine of the fourteen calls send nothing beyond the session fields, so which
 * device they act on depends on the last setDeviceId.
 */
package com.minonix.sdk.device;

import android.content.Context;

import com.garroren.robot.bean.minonix.Requests;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备管理，作用于 AccountManager.setDeviceId 设置的当前设备
 */
public class DeviceManager {

    private Context mContext;

    public DeviceManager(Context context) {
        mContext = context;
        // Loading the session here means a DeviceManager built before any setDeviceId still sends
        // the mcid saved from earlier runs.
        AccountUtil.init(context);
    }

    /**
     * @param withDetail true 时每个设备带上 detail
     */
    public void getDeviceList(boolean withDetail, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // withDetail is sent as a Boolean under the key detail.
        req.put("detail", withDetail);
        post(Requests.DEVICE_LIST, req, listener);
    }

    public void getDeviceDetail(ResultListener listener) {
        post(Requests.DEVICE_DETAIL, AccountUtil.newRequest(), listener);
    }

    public void getDeviceHardwareInfo(ResultListener listener) {
        post(Requests.DEVICE_HARDWARE, AccountUtil.newRequest(), listener);
    }

    public void checkDeviceVersion(ResultListener listener) {
        post(Requests.DEVICE_VERSION, AccountUtil.newRequest(), listener);
    }

    /**
     * 解绑当前设备
     */
    public void deleteDevice(ResultListener listener) {
        post(Requests.DEVICE_UNBIND, AccountUtil.newRequest(), listener);
    }

    /**
     * 升级设备固件
     */
    public void updateDevice(ResultListener listener) {
        post(Requests.DEVICE_UPGRADE, AccountUtil.newRequest(), listener);
    }

    public void updateDeviceName(String name, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("name", name);
        post(Requests.DEVICE_NAME, req, listener);
    }

    public void shutdownDevice(ResultListener listener) {
        post(Requests.DEVICE_SHUTDOWN, AccountUtil.newRequest(), listener);
    }

    public void restartDevice(ResultListener listener) {
        post(Requests.DEVICE_RESTART, AccountUtil.newRequest(), listener);
    }

    /**
     * @param volume 音量百分比 0..100
     */
    public void changeDeviceVolume(int volume, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // The volume is put as given; nothing in this method clamps it to 0..100.
        req.put("volume", volume);
        post(Requests.DEVICE_VOLUME, req, listener);
    }

    /**
     * 自定义命令，map 的各项与账号参数并列发送
     */
    public void sendCustomCommand(HashMap<String, Object> command, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // putAll runs after the session fields, so a command key named userid, token or mcid
        // replaces the account value; a null command throws NullPointerException.
        req.putAll(command);
        post(Requests.DEVICE_CUSTOM, req, listener);
    }

    /**
     * 定时关机，status 1 开启、0 取消
     */
    public void autoShutdownDevice(ShutdownMessage message, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // All five ShutdownMessage fields are sent whatever the status, null strings as null
        // values; a null message throws NullPointerException.
        req.put("timer", message.timer);
        req.put("status", message.status);
        req.put("name", message.name);
        req.put("repeat", message.repeat);
        req.put("extra", message.extra);
        post(Requests.DEVICE_ALARM_SHUTDOWN, req, listener);
    }

    public void getAlarmList(ResultListener listener) {
        post(Requests.DEVICE_ALARM_LIST, AccountUtil.newRequest(), listener);
    }

    /**
     * 配网后查询绑定结果
     */
    public void getDeviceBindInfo(ResultListener listener) {
        post(Requests.DEVICE_BIND_INFO, AccountUtil.newRequest(), listener);
    }

    /**
     * Every call in this class funnels through here with the manager's context and a URL from
     * Requests.getUrl.
     */
    private void post(String path, Map<String, Object> req, ResultListener listener) {
        HttpRequest.post(mContext, Requests.getUrl(path), req, listener);
    }

    /**
     * 定时关机参数；timer 为关机时刻（当天的秒数）
     */
    public static class ShutdownMessage {
        /**
         * Seconds from midnight, so a 07:30 shutdown is 7.5 × 3600 = 27000.
         */
        public int timer;
        public int status;
        public String name;
        public String repeat;
        public String extra;

        @Override
        public String toString() {
            // Lists all five fields and quotes the string ones; for timer=27000, status=1 and a
            // null name it gives ShutdownMessage{timer=27000, status=1, name='null', ...}.
            return "ShutdownMessage{" +
                    "timer=" + timer +
                    ", status=" + status +
                    ", name='" + name + '\'' +
                    ", repeat='" + repeat + '\'' +
                    ", extra='" + extra + '\'' +
                    '}';
        }
    }
}
