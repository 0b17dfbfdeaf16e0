package com.garroren.robot.ui.mvp.netconfig;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.util.ActivityStack;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.guide.MapResultBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.my.baby.BabyDetailActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.bluetooth.WifiConfigPresenter;
import com.garroren.robot.ui.mvp.view.device.manage.DeviceManageView;
import com.garroren.robot.utils.BluetoothUtils;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.WifiUtils;
import com.garroren.robot.utils.ble.client.BleCallback;
import com.garroren.robot.utils.ble.client.BleProtocolClient;
import com.garroren.robot.utils.ble.client.compat.BleFeatures;
import com.garroren.robot.utils.ble.common.constants.BleUuids;
import com.garroren.robot.utils.ble.status.BlePacket;
import com.garroren.robot.utils.device.info.DeviceStatus;
import com.garroren.robot.utils.device.info.VersionInfo;
import com.garroren.robot.utils.device.info.WifiInfo2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Add-robot flow of AddDevActivity, in four steps:
 * 1 Bluetooth on (location permission first), 2 the activity scans for the robot and hands the
 * strongest one to onDeviceFound, 3 GATT link to the robot plus Wi-Fi choice and password,
 * 4 bound. The Wi-Fi settings go to the robot over BleProtocolClient as in WifiConfigPresenter;
 * then the server's bind info is polled until the robot reports in, and the robot becomes the
 * current one.
 *
 * The view's actions (showManageAction) are those of WifiConfigPresenter: 0 Wi-Fi form,
 * 1 configuring, 2 failed (code 1 = may retry, code 2 = bound by the manager in the message),
 * 3 bound, 4 failed without retry.
 */
public class NetConfigPresenter extends BasePresenter<DeviceManageView> {

    /**
     * Last entry of the Wi-Fi list. AddDevActivity compares the selected entry with this exact
     * text to switch to hotspot input.
     */
    private static final String HOTSPOT_ENTRY = "使用手机热点";

    private static final int REQUEST_LOCATION = 1021;
    private static final int REQUEST_ENABLE_BLUETOOTH = 1618;

    private Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean fromUserAddDevice;
    private boolean changeWifi;
    private boolean initialized;

    private int step = 1;
    /**
     * Bluetooth reconnects made so far; AddDevActivity.refreshManage stops after 3.
     */
    private int bindMode;
    /**
     * True while the Wi-Fi form is in hotspot mode (typed name instead of the list).
     */
    private boolean inProgress;
    /**
     * Set by the view while a failed attempt is shown; the next tap goes back to the Wi-Fi form.
     */
    private boolean wifiPending;
    private boolean wifiConnected;
    private String ssid = "";
    private final ArrayList<String> wifiNames = new ArrayList<>();
    private BroadcastReceiver scanReceiver;

    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private volatile BleProtocolClient protocolClient;
    /**
     * True from sending the Wi-Fi settings until the attempt failed; a dropped Bluetooth link is
     * expected then (the robot goes on Wi-Fi), so it is not reconnected.
     */
    private volatile boolean configSent;

    private DeviceManager deviceManager;
    private AccountManager accountManager;
    private MapResultBean bindResult;

    /**
     * Polls bind info about every 3 s for up to 50 s, like WifiConfigPresenter.
     */
    private final CountDownTimer pollTimer = new CountDownTimer(50 * 1000, 3 * 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            pollBindInfo();
        }

        @Override
        public void onFinish() {
            LogUtils.debug("结束轮询<<<");
            configSent = false;
            view.showManageAction(2, 1, "");
        }
    };

    public NetConfigPresenter(Context context, UserApi httpClient) {
        super(context, httpClient);
    }

    /**
     * Reads the entry flags ("from_user_add_device", "change_wifi") and starts at step 1 once the
     * location permission, needed for BLE and Wi-Fi scans, is granted. A request goes to the
     * activity's onRequestPermissionsResult (1021), which calls dispatchStep.
     */
    public void init(Activity activity, Intent intent) {
        this.activity = activity;
        this.deviceManager = new DeviceManager(activity);
        this.accountManager = new AccountManager(activity);
        fromUserAddDevice = intent.getBooleanExtra("from_user_add_device", false);
        changeWifi = intent.getBooleanExtra("change_wifi", false);
        step = 1;
        bindMode = 0;
        initialized = true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            dispatchStep();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isFromUserAddDevice() {
        return fromUserAddDevice;
    }

    public boolean isChangeWifi() {
        return changeWifi;
    }

    public int getStep() {
        return step;
    }

    /**
     * Shows the current step; the view runs that step's work (Bluetooth check, scan, form).
     */
    public void dispatchStep() {
        view.showManageCount(step);
    }

    private void goToStep(int step) {
        this.step = step;
        dispatchStep();
    }

    /************************************ 1 蓝牙 ************************************/

    /**
     * Step 1: with Bluetooth on, goes straight to step 2; otherwise asks the system to turn it
     * on, and the answer comes to the activity's onActivityResult (1618).
     */
    public void checkBluetooth() {
        if (!BluetoothUtils.isSupported()) {
            view.showManageLoading("当前设备不支持蓝牙", true);
            return;
        }
        if (BluetoothUtils.isEnabled()) {
            finishStepOne(false);
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
        }
    }

    /**
     * Moves to step 2. Right after Bluetooth was switched on the adapter gets 3 s to settle
     * first, with the loading dialog shown (as in GuideBTStep2Fragment).
     */
    public void finishStepOne(boolean justEnabled) {
        if (justEnabled) {
            showLoading();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    goToStep(2);
                }
            }, 3000L);
        } else {
            goToStep(2);
        }
    }

    /************************************ 2 查找机器人 ************************************/

    public void onDeviceFound(BluetoothDevice device) {
        this.device = device;
        LogUtils.debugTooth("选中设备：name : " + device.getName() + " address : " + device.getAddress());
    }

    /**
     * Location services (GPS or network) must be on for BLE and Wi-Fi scan results.
     */
    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Step 3: links to the found robot and refreshes the Wi-Fi list while the form shows.
     */
    public void moveToStepThree() {
        bindMode = 0;
        step = 3;
        connectBluetooth();
        startWifiScan();
        dispatchStep();
    }

    /************************************ 3 Wi-Fi ************************************/

    /**
     * Shows the networks the phone sees, strongest first, then the hotspot entry. The SSID the
     * phone is connected to is the preselected one until the user picks another.
     */
    public void scanWifiList() {
        wifiConnected = WifiUtils.isWifiConnected(activity);
        if (StringUtils.isEmpty(ssid) && wifiConnected) {
            ssid = WifiUtils.getCurrentSsid(activity);
        }
        wifiNames.clear();
        if (WifiUtils.isWifiEnabled(activity)) {
            List<ScanResult> results = WifiUtils.getScanResults(activity);
            for (ScanResult result : results) {
                wifiNames.add(result.SSID);
            }
        }
        if (StringUtils.isNotEmpty(ssid) && !wifiNames.contains(ssid)) {
            wifiNames.add(0, ssid);
        }
        wifiNames.add(HOTSPOT_ENTRY);
        view.showManageList(new ArrayList<>(wifiNames));
    }

    /**
     * Asks for a fresh Wi-Fi scan; when its results arrive the list is shown again, and so is
     * step 3 unless the settings are already on their way.
     */
    public void startWifiScan() {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (scanReceiver == null) {
            scanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    unregisterScanReceiver();
                    if (!initialized) {
                        return;
                    }
                    scanWifiList();
                    if (step == 3 && !configSent) {
                        dispatchStep();
                    }
                }
            };
            activity.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
        wifiManager.startScan();
    }

    private void unregisterScanReceiver() {
        if (scanReceiver != null) {
            activity.unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
    }

    public Object getWifiAt(int position) {
        if (position < 0 || position >= wifiNames.size()) {
            return "";
        }
        return wifiNames.get(position);
    }

    public void selectWifi(int position) {
        if (position >= 0 && position < wifiNames.size()) {
            ssid = wifiNames.get(position);
        }
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

    public void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setWifiPending(boolean wifiPending) {
        this.wifiPending = wifiPending;
    }

    public int getBindMode() {
        return bindMode;
    }

    public void setBindMode(int bindMode) {
        this.bindMode = bindMode;
    }

    public void openWifiHelp() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", Constants.WIFI_HELP);
        activity.startActivity(intent);
    }

    /************************************ 蓝牙配网 ************************************/

    /**
     * Opens a GATT link to the found robot, closing any earlier one first (as
     * WifiConfigPresenter.connectGatt does).
     */
    public void connectBluetooth() {
        if (device == null) {
            return;
        }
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
     * Hotspot mode: the typed network name and password.
     */
    public void startPairing(String ssid, String password) {
        if (wifiPending) {
            // A failure is showing: its retry button brings the Wi-Fi form back first.
            wifiPending = false;
            view.showManageAction(0, -1, "");
            dispatchStep();
            return;
        }
        if (StringUtils.isEmpty(ssid) || StringUtils.isEmpty(password)) {
            view.showManageLoading("请输入wifi名和密码", false);
            return;
        }
        BlePacket blePacket = WifiConfigPresenter.buildConfigPacket(device, ssid, password, AccountUtil.getUserId());
        if (protocolClient == null) {
            // Not linked (yet): the loading dialog stays until the link is ready or lost, then
            // the user sends again.
            LogUtils.debugTooth("第一次没连上蓝牙，或蓝牙断开");
            showLoading();
            if (gatt == null) {
                bindMode = 0;
                connectBluetooth();
            }
            return;
        }
        protocolClient.send(blePacket);
        startPolling();
    }

    /**
     * List mode: the selected network with the typed password.
     */
    public void startPairingWithSelected(String password) {
        startPairing(ssid, password);
    }

    private void startPolling() {
        LogUtils.debug("开始轮询>>>");
        configSent = true;
        view.showManageAction(1, -1, "");
        pollTimer.cancel();
        pollTimer.start();
    }

    private void pollBindInfo() {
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
                view.showManageError("配网失败，请重试！");
            }
        });
    }

    /**
     * Same outcomes as WifiConfigPresenter.handleBindResult. A first binding makes the robot the
     * current one; when only the Wi-Fi was changed, any "success" ends the flow.
     */
    private void handleBindResult() {
        if (!initialized || bindResult == null || bindResult.getData() == null) {
            return;
        }
        MapResultBean.MapResultData data = bindResult.getData();
        LogUtils.debug("配网轮询返回>>>  设置Sn：" + data.getMainctl() + " 配网结果：" + data.getResult());
        if (!"success".equals(data.getResult())) {
            view.showManageError("配网失败，请重试！");
            return;
        }
        pollTimer.cancel();
        if (changeWifi) {
            view.showManageAction(3, -1, "");
            return;
        }
        if (data.isBinded()) {
            if (data.isFirstBinded()) {
                LogUtils.debug("配网成功->>> 第一次绑定！");
                accountManager.setDeviceId(data.getMainctl());
                MinonixConstants.curDevId = data.getMainctl();
                MinonixConstants.curDevName = "";
                MinonixConstants.isManager = true;
                MinonixConstants.isOnLine = true;
                view.showManageAction(3, -1, "");
            } else if (StringUtils.isPhoneNumber(data.getBindtel())) {
                LogUtils.debug("配网成功->>> 已绑定过，管理员：" + data.getBindtel());
                configSent = false;
                view.showManageAction(2, 2, data.getBindtel());
            } else {
                configSent = false;
                view.showManageAction(2, 1, "");
                view.showManageError("配网失败，请重试！");
            }
            return;
        }
        configSent = false;
        if (StringUtils.isPhoneNumber(data.getBindtel())) {
            view.showManageAction(2, 2, data.getBindtel());
        } else {
            view.showManageAction(4, 2, data.getBindtel());
            view.showManageError("配网失败，请重试！");
        }
        view.showManageTip(data.getMainctl());
    }

    /************************************ 4 完成 ************************************/

    /**
     * The robot is bound: step 4 shows the result, and its button leads on (navigateAfterBind).
     */
    public void showAddBabyGuide() {
        goToStep(4);
    }

    /**
     * After a Wi-Fi change the screen closes. A robot added from the "My" page returns to the
     * index screen; the first robot of a new account goes on to the baby profile, which itself
     * ends on the index screen.
     */
    public void navigateAfterBind() {
        if (changeWifi) {
            view.exitManage();
            return;
        }
        if (!fromUserAddDevice) {
            Intent intent = new Intent(activity, BabyDetailActivity.class);
            intent.putExtra("guide_add_msg", true);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // As WifiConfigPresenter.openIndex: back to the index screen, or a new one as the task root.
        if (ActivityStack.getInstance().isActivityOpen(IndexActivity.class)) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity, IndexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Ends everything the flow started: polling, the Wi-Fi scan receiver, the robot link.
     */
    public void release() {
        initialized = false;
        pollTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        if (activity != null) {
            unregisterScanReceiver();
        }
        if (protocolClient != null) {
            protocolClient.disableNotification();
            protocolClient.close();
            protocolClient = null;
        }
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        hideLoading();
    }

    private void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * GATT events arrive on a binder thread; everything that touches the view is posted to the
     * main thread.
     */
    private class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtils.debugTooth(String.format(Locale.ENGLISH, "链接状态改变 addr=%s, 现状态=%d, 新状态=%d",
                    gatt.getDevice().getAddress(), status, newState));
            final boolean connected = status == BluetoothGatt.GATT_SUCCESS
                    && newState == BluetoothProfile.STATE_CONNECTED;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!connected) {
                        hideLoading();
                    }
                }
            });
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                onLinkLost(gatt);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.debugTooth(String.format(Locale.ENGLISH, "服务发现 status=%d", status));
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                return;
            }
            BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID);
            BluetoothGattCharacteristic writeChar = service == null ? null
                    : service.getCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID);
            BluetoothGattCharacteristic notifyChar = service == null ? null
                    : service.getCharacteristic(BleUuids.NOTIFY_CHARACTERISTIC_UUID);
            if (writeChar == null || notifyChar == null) {
                LogUtils.debugTooth("Discover service and characteristics failed");
                gatt.disconnect();
                return;
            }
            if (protocolClient != null) {
                protocolClient.close();
            }
            protocolClient = new BleProtocolClient(gatt, writeChar, notifyChar, new NetConfigCallback());
            gatt.setCharacteristicNotification(notifyChar, true);
            // Ends the wait of a send that found no link (startPairing).
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            });
            if (BleFeatures.isMtuRequestSupported()) {
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                int mtu = PreferenceHelper.getInstance().getInt("esp_settings_mtu_length", 128);
                if (!gatt.requestMtu(mtu)) {
                    LogUtils.debugTooth(String.format(Locale.ENGLISH, "Request mtu %d failed", mtu));
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            LogUtils.debugTooth(String.format(Locale.ENGLISH, "最大传输单元改变 status=%d, mtu=%d", status, mtu));
            BleProtocolClient client = protocolClient;
            if (status == BluetoothGatt.GATT_SUCCESS && client != null) {
                // An ATT write carries the MTU less 3 bytes.
                client.setPacketSize(mtu - 3);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleProtocolClient client = protocolClient;
            if (client != null) {
                client.onWriteResult(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleProtocolClient client = protocolClient;
            if (client != null) {
                client.onNotify(gatt, characteristic);
            }
        }
    }

    /**
     * The link is gone: the GATT is closed, and unless the settings were already sent the view
     * decides whether to reconnect (refreshManage).
     */
    private void onLinkLost(BluetoothGatt lostGatt) {
        lostGatt.close();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gatt != lostGatt) {
                    return;
                }
                gatt = null;
                if (protocolClient != null) {
                    protocolClient.close();
                    protocolClient = null;
                }
                if (initialized && !configSent) {
                    view.refreshManage();
                }
            }
        });
    }

    /**
     * The robot's replies are only logged; the outcome comes from polling the bind info.
     */
    private class NetConfigCallback extends BleCallback {

        @Override
        public void onConfigPosted(BleProtocolClient client, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.debugTooth("Post configure params complete");
                return;
            }
            LogUtils.debugTooth("Post configure params failed");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (configSent) {
                        pollTimer.cancel();
                        configSent = false;
                        view.showManageAction(2, 1, "");
                    }
                }
            });
        }

        @Override
        public void onDeviceStatus(BleProtocolClient client, int status, DeviceStatus deviceStatus) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.debugTooth("接受到设备状态返回: " + deviceStatus.getDescription());
            }
        }

        @Override
        public void onScanResult(BleProtocolClient client, int status, List<WifiInfo2> scanResult) {
            LogUtils.debugTooth("接收设备扫描结果: " + scanResult.size());
        }

        @Override
        public void onVersion(BleProtocolClient client, int status, VersionInfo versionInfo) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.debugTooth("接收到设备版本: " + versionInfo.getVersionString());
            }
        }

        @Override
        public void onCustomData(BleProtocolClient client, int status, byte[] data) {
            LogUtils.debugTooth("接收到自定义数据: " + new String(data));
        }

        @Override
        public void onError(BleProtocolClient client, int errCode) {
            LogUtils.debugTooth(String.format(Locale.ENGLISH, "接收错误代码 %d", errCode));
        }
    }
}
