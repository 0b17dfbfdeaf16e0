/*
 * Provisions a device's Wi‑Fi over Bluetooth LE, then polls a server until the device reports that
 * it is bound. init stores the activity, both managers and the BluetoothDevice taken from the
 * bundle. start or connectGatt opens a GATT connection, and GattCallback finishes the setup: it
 * discovers the service, checks the write and notify characteristics, builds a BleProtocolClient
 * and requests an MTU. sendWifiConfig sends a packet from buildConfigPacket through that client
 * and starts pollTimer, which repeatedly calls pollBindInfo and hands each parsed reply to
 * handleBindResult. The protocolClient and connected fields are written both by public calls and
 * by GATT callbacks.
 */
package com.garroren.robot.ui.mvp.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.util.ActivityStack;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.guide.MapResultBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlActionView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.WifiUtils;
import com.garroren.robot.utils.ble.common.constants.BleUuids;
import com.garroren.robot.utils.ble.client.BleCallback;
import com.garroren.robot.utils.ble.client.BleProtocolClient;
import com.garroren.robot.utils.ble.client.compat.BleFeatures;
import com.garroren.robot.utils.ble.status.BlePacket;
import com.garroren.robot.utils.ble.scan.LeScanner;
import com.garroren.robot.utils.device.info.DeviceStatus;
import com.garroren.robot.utils.device.info.VersionInfo;
import com.garroren.robot.utils.device.info.WifiInfo2;

import fragmentation.SupportFragment;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

//发送wifi
public class WifiConfigPresenter extends BasePresenter<DeviceControlActionView> {

    private Activity activity;
    private BluetoothDevice device;

    /**
     * Set to 0 by init and otherwise changed only through setStage; nothing else in the class
     * reads it.
     */
    private int stage;
    private boolean ready;

    /**
     * Volatile because onConnected and onDisconnected run from GATT callbacks, which arrive on a
     * Bluetooth binder thread rather than the UI thread.
     */
    private volatile boolean connected;
    /**
     * The handle from the latest connectGatt call; connectGatt closes it before opening another.
     */
    private BluetoothGatt gatt;
    private LeScanner configHelper;
    private BleProtocolClient protocolClient;

    private DeviceManager deviceManager;
    private MapResultBean bindResult;
    private AccountManager accountManager;

    /**
     * Runs for 50 000 ms with a 3 000 ms interval, so one run makes about seventeen pollBindInfo
     * calls. It stops early only when handleBindResult cancels it after a "success" reply.
     */
    private CountDownTimer pollTimer = new CountDownTimer(50 * 1000, 3 * 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            pollBindInfo();
        }

        @Override
        public void onFinish() {
            // Reached only when no success reply cancelled the timer first. It reports the timeout
            // to the view as action 2 with code 1.
            pollTimer.cancel();
            //停止轮询
            view.showControlAction(2, 1, "");
            LogUtils.debug("结束轮询<<<");
        }
    };

    public WifiConfigPresenter(SupportFragment fragment, UserApi repository) {
        super(fragment, repository);
    }

    /**
     * The bundle must hold a parcelable BluetoothDevice under the key "device", because the log
     * line reads it straight away. ready starts as true and stage as 0.
     */
    public void init(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.deviceManager = new DeviceManager(activity);
        this.accountManager = new AccountManager(activity);
        device = bundle.getParcelable("device");
        LogUtils.debug(
                "接收到设备: \n uuids : " + (device.getUuids() != null ? device.getUuids().toString() : "")
                        + " \n name : " + device.getName() + " \n address : " + device.getAddress());
        ready = true;
        stage = 0;
    }

    public void showWifiName() {
        String wifiName = WifiUtils.getCurrentSsid(activity);
        view.showControlMessage(wifiName);
    }

    /**
     * Does nothing when init found no device. Otherwise it hides the dialog before connecting, so
     * the connection callbacks drive what the view shows next.
     */
    public void start() {
        if (device != null) {
            configHelper = new LeScanner(activity);
            view.hideControlDialog();
            connectGatt();
        }
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Closes any previous protocol client and GATT handle first, so callbacks from an older
     * connection cannot feed a stale client. autoConnect is false, which asks for a direct
     * connection instead of waiting for the device to appear. The LE transport is forced only when
     * BleFeatures reports it is supported.
     */
    public void connectGatt() {
        if (protocolClient != null) {
            protocolClient.close();
            protocolClient = null;
        }
        if (gatt != null) {
            gatt.close();
        }
        GattCallback gattCallback = new GattCallback();
        if (BleFeatures.isLeTransportSupported()) {
            gatt = device.connectGatt(activity, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(activity, false, gattCallback);
        }
    }

    /**
     * Rejects an empty name or password with a message. If no protocol client exists yet (services
     * not discovered, or the link dropped), it only shows loading and sends nothing. Polling
     * starts as soon as send returns, not when onConfigPosted reports the write.
     */
    public void sendWifiConfig(String wifiName, String password) {
        if (StringUtils.isEmpty(wifiName) || StringUtils.isEmpty(password)) {
            view.showControlLoading("请输入wifi名和密码", false);
            return;
        }
        BlePacket blePacket = buildConfigPacket(null, wifiName, password, AccountUtil.getUserId());
        if (protocolClient == null) {
            showLoading();
            LogUtils.debugTrace("第一次没连上蓝牙，或蓝牙断开");
        } else {
            protocolClient.setPacketSize(128);
            protocolClient.send(blePacket);
            startPolling();
        }
    }

    /**
     * Builds a type 1 packet. Its data is the SSID's UTF-8 bytes in Base64 without line breaks.
     * Its payload is "v1#" + escaped password + "#" + escaped account user id + "#". Example:
     * password a#b and user id 42 give the payload v1#a\#b#42#. An empty or null password is
     * replaced by the literal "password" before escaping.
     */
    public static BlePacket buildConfigPacket(BluetoothDevice bluetoothDevice, String ssid, String password, String userId) {
        if (TextUtils.isEmpty(password)) {
            password = "password";
        }
        BlePacket blePacket = new BlePacket();
        blePacket.setType(1);
        String base64Ssid = "";
        try {
            // The catch exists only because getBytes(String) declares a checked exception; UTF-8
            // is always available on Android.
            base64Ssid = Base64.encodeToString(ssid.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        blePacket.setData(base64Ssid);
        StringBuilder stringBuilder = new StringBuilder();
        password = escape(password);
        LogUtils.debug("组装数据：userid : " + AccountUtil.getUserId());
        stringBuilder
                .append("v")
                .append("1")
                .append("#")
                .append(password)
                .append("#")
                .append(escape(AccountUtil.getUserId()))
                .append("#");
        blePacket.setPayload(stringBuilder.toString());
        return blePacket;
    }

    /**
     * Puts a backslash before each '#' and each backslash, so the '#' field separators in the
     * payload stay unambiguous. For example, a\b#c becomes a\\b\#c. An empty string returns empty.
     */
    private static String escape(String str) {
        StringBuilder newText = new StringBuilder();

        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (c == '#'
                    || c == '\\') {
                newText.append('\\');
            }
            newText.append(c);
        }

        return newText.toString();
    }

    private void onConnected() {
        connected = true;
        activity.runOnUiThread(() -> {
        });
    }

    private void onDisconnected() {
        connected = false;
        activity.runOnUiThread(
                () -> {
                }
        );
    }

    private void onMtuDone() {
        activity.runOnUiThread(
                () -> {
                }
        );
    }

    public void updateMessage(String message) {
        LogUtils.debug("updateMessage>>> : " + message);
    }

    /**
     * Turns off notifications and then closes the client, leaving protocolClient null so
     * sendWifiConfig falls back to showing loading. The gatt field is left for connectGatt to
     * close on the next attempt.
     */
    public void disconnect() {
        if (protocolClient != null) {
            protocolClient.disableNotification();
            protocolClient.close();
            protocolClient = null;
        }
    }

    /**
     * Tells the view polling has begun (action 1), then starts the 50‑second timer that drives
     * pollBindInfo.
     */
    public void startPolling() {
        LogUtils.debug("开始轮询>>>");
        view.showControlAction(1, -1, "");
        pollTimer.start();
    }

    /**
     * Only a reply with result 0 is parsed. Its "data" model is a JSON string, mapped into
     * MapResultData and stored in bindResult before handleBindResult reads it. Other results are
     * ignored, and the next timer tick asks again. Errors show a retry tip but leave the timer
     * running.
     */
    public void pollBindInfo() {
        deviceManager.getDeviceBindInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    String data = resultSupport.getModel("data").toString();
                    LogUtils.debug("配网轮询返回 >>> " + data);
                    bindResult = new MapResultBean();
                    bindResult.setResult(resultSupport.getResult());
                    bindResult.setMsg(resultSupport.getMsg());
                    bindResult.setData(JsonUtils.fromJson(data, MapResultBean.MapResultData.class));
                    handleBindResult();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("配网轮询返回错误：i: " + i + " s : " + s);
                handleErrorCode(i);
                view.showControlTip("配网失败，请重试！");
            }
        });
    }

    /**
     * 处理绑定结果
     */
    public void handleBindResult() {
        // Returns quietly when the last poll produced nothing parsable, leaving the timer to try
        // again.
        if (bindResult == null || bindResult.getData() == null) {
            return;
        }
        LogUtils.debug("配网轮询返回>>>  设置Sn：" + bindResult.getData().getMainctl() + " 配网结果：" + bindResult.getData().getResult());
        // Only the result "success" ends polling. Any other value shows the retry tip while the
        // timer keeps polling.
        if ("success".equals(bindResult.getData().getResult())) {
            //绑定成功,停止轮询
            pollTimer.cancel();
            //设置设备id
            MinonixConstants.curDevId = bindResult.getData().getMainctl();
            MinonixConstants.curDevName = "";
            MinonixConstants.isManager = true;
            MinonixConstants.isOnLine = true;
            //判断是否绑定
            if (bindResult.getData().isBinded()) {
                LogUtils.debug("配网成功->>> " + bindResult.getData().isBinded());
                //判断是不是第一次绑定
                if (bindResult.getData().isFirstBinded()) {
                    LogUtils.debug("配网成功->>> " + "第一次绑定！");
                    //第一次绑定成功
                    accountManager.setDeviceId(bindResult.getData().getMainctl());
                    MinonixConstants.curDevId = bindResult.getData().getMainctl();
                    MinonixConstants.curDevName = "";
                    MinonixConstants.isManager = true;
                    MinonixConstants.isOnLine = true;
                    view.showControlAction(3, -1, "");
                } else {
                    if (StringUtils.isPhoneNumber(bindResult.getData().getBindtel())) {
                        //绑定过
                        LogUtils.debug("配网成功->>> " + "已绑定过，管理员：" + bindResult.getData().getBindtel());
                        view.showControlAction(2, 2, bindResult.getData().getBindtel());
                    } else {
                        view.showControlTip("配网失败，请重试！");
                    }
                }
                return;
            } else {
                //绑定失败
                if (StringUtils.isPhoneNumber(bindResult.getData().getBindtel())) {
                    //然后查看是否有管理员
                    LogUtils.debug("配网成功->>> " + "已绑定过，管理员：" + bindResult.getData().getBindtel());
                    view.showControlAction(2, 2, bindResult.getData().getBindtel());
                } else {
                    //绑定失败提示
                    view.showControlAction(4, 2, bindResult.getData().getBindtel());
                    view.showControlTip("配网失败，请重试！");
                }
            }
            //更新Sn
            view.showControlHint(bindResult.getData().getMainctl());

        } else {
            //绑定失败
            view.showControlTip("配网失败，请重试！");
        }
    }

    /**
     * If IndexActivity is already in ActivityStack, finishing this activity returns to it.
     * Otherwise it is started with NEW_TASK | CLEAR_TASK, which empties the task so Back cannot
     * return here, and this activity is then finished.
     */
    public void openIndex() {
        if (ActivityStack.getInstance().isActivityOpen(IndexActivity.class)) {
            activity.finish();
        } else {
            //重新打开主页面
            Intent intent = new Intent(activity, IndexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            //结束当前页面
            activity.finish();
        }
    }

    /**
     * Receives GATT events on a binder thread. Each status failure closes or disconnects the link,
     * which then flows through onConnectionStateChange into onDisconnected and restartControl.
     */
    private class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String devAddr = gatt.getDevice().getAddress();
            LogUtils.debug(String.format(Locale.ENGLISH, "链接状态改变 addr=%s, 现状态=%d, 新状态=%d", devAddr, status, newState));

            // Runs for every state change, whether it succeeded or failed, so the spinner from
            // sendWifiConfig never stays up.
            hideLoading();

            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Discovery is started at once; onServicesDiscovered is what creates the
                    // protocol client that sendWifiConfig needs.
                    gatt.discoverServices();
                    onConnected();
                    updateMessage(
                            String.format("链接上 %s ,addr > %s", gatt.getDevice().getName(), devAddr));
                    view.resetControl();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt.close();
                    onDisconnected();
                    view.restartControl();
                    updateMessage(String.format("断开链接 %s", devAddr));
                }
            } else {
                // Any non-success status is handled like a disconnect: the handle is closed and
                // the view restarted.
                gatt.close();
                onDisconnected();
                view.restartControl();
                updateMessage(
                        String.format(Locale.ENGLISH, "断开链接 %s, 链接错误码 %d", devAddr, status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.debug(String.format(Locale.ENGLISH, "服务发现 status=%d", status));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Each missing service or characteristic disconnects, so the connection-state
                // callback resets the view instead of leaving a half-ready link.
                BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID);
                if (service == null) {
                    LogUtils.debug("Discover service failed");
                    gatt.disconnect();
                    updateMessage("Discover service failed");
                    return;
                }

                BluetoothGattCharacteristic writeChar =
                        service.getCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID);
                if (writeChar == null) {
                    LogUtils.debug("Get write characteristic failed");
                    gatt.disconnect();
                    updateMessage("Get write characteristic failed");
                    return;
                }

                BluetoothGattCharacteristic notifyChar =
                        service.getCharacteristic(BleUuids.NOTIFY_CHARACTERISTIC_UUID);
                if (notifyChar == null) {
                    LogUtils.debug("Get notification characteristic failed");
                    gatt.disconnect();
                    updateMessage("Get notification characteristic failed");
                    return;
                }

                updateMessage("Discover service and characteristics success");

                // Replaces the client of an earlier discovery on the same presenter so only one
                // client handles notifications.
                if (protocolClient != null) {
                    protocolClient.close();
                }
                protocolClient = new BleProtocolClient(gatt, writeChar, notifyChar, new ConfigCallback());

                // Enables local delivery of notify-characteristic changes to
                // onCharacteristicChanged, which the protocol client depends on for replies.
                gatt.setCharacteristicNotification(notifyChar, true);
                if (BleFeatures.isMtuRequestSupported()) {
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    // MTU size comes from preferences, defaulting to 128. If requestMtu returns
                    // false, no onMtuChanged callback will follow, so onMtuDone is called
                    // directly.
                    int mtu = PreferenceHelper.getInstance().getInt("esp_settings_mtu_length", 128);
                    if (!gatt.requestMtu(mtu)) {
                        LogUtils.debug("Request mtu failed");
                        updateMessage(String.format(Locale.ENGLISH, "Request mtu %d failed", mtu));
                        onMtuDone();
                    }
                }
            } else {
                gatt.disconnect();
                updateMessage(
                        String.format(Locale.ENGLISH, "Discover services error status %d", status));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            LogUtils.debug(String.format(Locale.ENGLISH, "最大传输单元改变 status=%d, mtu=%d", status, mtu));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                updateMessage(String.format(Locale.ENGLISH, "Set mtu %d complete", mtu));
            } else {
                updateMessage(String.format(Locale.ENGLISH, "Set mtu %d error status %d", mtu, status));
            }
            // Called on success and on error alike, so one MTU attempt always ends in onMtuDone.
            onMtuDone();
        }

        @Override
        public void onCharacteristicWrite(
                BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.debug("onCharacteristicWrite " + status);
            // Relies on protocolClient having been set in onServicesDiscovered, which happens
            // before notifications are enabled.
            protocolClient.onWriteResult(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(
                BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            LogUtils.debug("onCharacteristicChanged");
            protocolClient.onNotify(gatt, characteristic);
        }
    }

    /**
     * Receives protocol events from BleProtocolClient. Each handler only logs through
     * updateMessage, using an error text when status is not GATT_SUCCESS.
     */
    private class ConfigCallback extends BleCallback {

        @Override
        public void onConfigPosted(BleProtocolClient client, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                updateMessage("Post configure params failed");
            } else {
                updateMessage("Post configure params complete");
            }
        }

        @Override
        public void onDeviceStatus(
                BleProtocolClient client, int status, DeviceStatus deviceStatus) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                updateMessage("设备状态返回错误");
            } else {
                updateMessage(String.format("接受到设备状态返回:\n%s", deviceStatus.getDescription()));
            }
        }

        @Override
        public void onScanResult(BleProtocolClient client, int status, List<WifiInfo2> scanResult) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                updateMessage("设备扫描结果错误...");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("接收设备扫描结果:\n");

                for (WifiInfo2 info : scanResult) {
                    sb.append(info.toString());
                    sb.append("\n");
                }

                updateMessage(sb.toString());
            }
        }

        @Override
        public void onVersion(
                BleProtocolClient client, int status, VersionInfo versionInfo) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                updateMessage("设备版本错误...");
            } else {
                updateMessage(String.format("接收到设备版本: %s", versionInfo.getVersionString()));
            }
        }

        @Override
        public void onCustomData(BleProtocolClient client, int status, byte[] data) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                updateMessage("接收到自定义数据错误...");
            } else {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String customData = new String(data);
                updateMessage(String.format("接收到自定义数据:\n%s", customData));
            }
        }

        @Override
        public void onError(BleProtocolClient client, int errCode) {
            updateMessage(String.format(Locale.ENGLISH, "接收错误代码 %d", errCode));
        }

        @Override
        public boolean onReceive(BleProtocolClient client, int status, int sequence, byte[] packet) {
            // Returns the superclass result unchanged, so BleCallback decides whether the raw
            // packet counts as handled.
            return super.onReceive(client, status, sequence, packet);
        }
    }
}
