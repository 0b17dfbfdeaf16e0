/*
 * Runs a four-step guided flow that binds a device: step 1 checks Bluetooth, step 2 runs a BLE
 * scan for devices whose name starts with a fixed prefix, step 3 collects Wi-Fi or hotspot
 * credentials and starts pairing, and step 4 shows success. The injected presenter owns the
 * current step and drives the screen back through the DeviceManageView callbacks, mainly
 * showManageCount, showManageAction and showManageList. A scan fills a concurrent RSSI map from
 * the scan callback while a single-thread executor loop posts sorted snapshots to the UI thread
 * once a second. The final snapshot hands the strongest device to the presenter, and the location
 * check then moves the flow to step three. A network broadcast receiver is registered in initViews
 * and onStart and removed in onStop, and EventBus Wi-Fi state events restart the Wi-Fi scan or
 * mark Wi-Fi disconnected, but only while in step 3.
 */
package com.garroren.robot.ui.activity.device.guide2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.event.WifiStateEvent;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.device.guide1.help.HelpActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.view.device.manage.DeviceManageView;
import com.garroren.robot.ui.mvp.netconfig.NetConfigPresenter;
import com.garroren.robot.utils.BluetoothUtils;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.ble.scan.DeviceScanListener;
import com.garroren.robot.utils.ble.scan.LeScanner;
import com.garroren.robot.widget.device.MatchingDialog;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddDevActivity extends BaseActivity implements DeviceManageView {

    @BindView(R.id.guide2_titlebar)
    AppToolBar mGuide2Titlebar;
    @BindView(R.id.guide_img)
    SimpleDraweeView mGuideImg;

    @BindView(R.id.step_2_layout)
    RelativeLayout mStep2Layout;
    @BindView(R.id.device_item1_layout)
    RelativeLayout mDeviceItem1Layout;
    @BindView(R.id.device_item1_img)
    SimpleDraweeView mDeviceItem1Img;
    @BindView(R.id.device_item1_text1)
    TextView mDeviceItem1Text1;
    @BindView(R.id.device_item2_layout)
    RelativeLayout mDeviceItem2Layout;
    @BindView(R.id.device_item2_img)
    SimpleDraweeView mDeviceItem2Img;
    @BindView(R.id.device_item2_text1)
    TextView mDeviceItem2Text1;
    @BindView(R.id.device_item2_text2)
    TextView mDeviceItem2Text2;

    @BindView(R.id.step_3_layout)
    LinearLayout mStep3Layout;
    @BindView(R.id.gif_img_layout)
    RelativeLayout mGifImgLayout;
    @BindView(R.id.step_3_wifi_img)
    ImageView mStep3WifiImg;
    @BindView(R.id.step_3_no_wifi_img)
    ImageView mStep3NoWifiImg;

    @BindView(R.id.step_3_wifi_layout)
    RelativeLayout mStep3WifiLayout;
    @BindView(R.id.device_step_4_setting_img)
    SimpleDraweeView mDeviceStep4SettingImg;
    @BindView(R.id.device_step_4_settting_text1)
    TextView mDeviceStep4SetttingText1;
    @BindView(R.id.device_step_4_setting)
    RelativeLayout mDeviceStep4Setting;
    @BindView(R.id.device_step_4_fail_img)
    SimpleDraweeView mDeviceStep4FailImg;
    @BindView(R.id.device_step_4_fail_text)
    TextView mDeviceStep4FailText1;
    @BindView(R.id.help_str)
    TextView mHelpStr;
    @BindView(R.id.hintstr)
    TextView mHintstr;
    @BindView(R.id.step_3_help_str)
    TextView mStep3HelpStr;

    @BindView(R.id.device_step_4_fail)
    RelativeLayout mDeviceStep4Fail;

    @BindView(R.id.wifi_layout)
    LinearLayout mWifiLayout;
    @BindView(R.id.wifi_name_layout)
    RelativeLayout mWifiNameLayout;
    @BindView(R.id.wifi_list_spinner)
    Spinner mWifiSpinner;
    @BindView(R.id.wifi_name)
    DeletableEditTextNoLine mWifiName;
    @BindView(R.id.item3_title)
    PasswordEditTextNoLine mItem31Title;

    @BindView(R.id.wifi_list)
    TextView mWifiList;

    @BindView(R.id.step_4_succ_layout)
    RelativeLayout mStep4SuccLayout;
    @BindView(R.id.device_step_4_succ_img)
    SimpleDraweeView mDeviceStep4SuccImg;
    @BindView(R.id.device_step_4_succ_text)
    TextView mDeviceStep4SuccText1;

    @BindView(R.id.item1_layout)
    RelativeLayout mItem1Layout;
    @BindView(R.id.item1_title_layout)
    LinearLayout mItem1TitleLayout;
    @BindView(R.id.item1_img)
    ImageView mItem1Img;
    @BindView(R.id.item1_title)
    TextView mItem1Title;
    @BindView(R.id.item1_sub_title)
    TextView mItem1SubTitle;

    @BindView(R.id.item2_layout)
    RelativeLayout mItem2Layout;
    @BindView(R.id.item2_title_layout)
    LinearLayout mItem2TitleLayout;
    @BindView(R.id.item2_img)
    ImageView mItem2Img;
    @BindView(R.id.item2_title)
    TextView mItem2Title;
    @BindView(R.id.item2_sub_title)
    TextView mItem2SubTitle;

    @BindView(R.id.item3_layout)
    RelativeLayout mItem3Layout;
    @BindView(R.id.item3_title_layout)
    LinearLayout mItem3TitleLayout;
    @BindView(R.id.item3_img)
    ImageView mItem3Img;
    @BindView(R.id.item3_title)
    TextView mItem3Title;
    @BindView(R.id.item3_sub_title)
    TextView mItem3SubTitle;
    @BindView(R.id.item3_sub1_title)
    TextView mItem3Sub1Title;

    @BindView(R.id.item4_layout)
    RelativeLayout mItem4Layout;
    @BindView(R.id.item4_title_layout)
    LinearLayout mItem4TitleLayout;
    @BindView(R.id.item4_img)
    ImageView mItem4Img;
    @BindView(R.id.item4_title)
    TextView mItem4Title;
    @BindView(R.id.item4_sub_title)
    TextView mItem4SubTitle;

    @BindView(R.id.guide_but)
    Button mGuideBut;

    @Inject
    NetConfigPresenter presenter;

    /**
     * Adapter bound to the list that initSpinner creates; showManageList refills that same list
     * and calls notifyDataSetChanged on this adapter.
     */
    ArrayAdapter<String> spinnerAdapter;
    /**
     * Spinner contents; showManageList changes it in place, because the adapter keeps a reference
     * to the list object it was built with.
     */
    private ArrayList<String> wifiNames;
    /**
     * Dialog shown while pairing runs (actionType 1) and dismissed by every other action type.
     */
    MatchingDialog matchingDialog;

    /**
     * Devices from the most recent scan snapshot, sorted by RSSI with the strongest first; it is
     * only written on the UI thread, through updateFoundDevices.
     */
    private List<BluetoothDevice> foundDevices;
    /**
     * Written by the scan callback and copied by the executor thread in postScanResult, hence the
     * concurrent map; each device keeps the first RSSI reported for it.
     */
    private Map<BluetoothDevice, Integer> rssiMap;
    /**
     * Only devices whose advertised name starts with this prefix are recorded; an empty prefix
     * would accept every device.
     */
    private String deviceNamePrefix = "BLUFI";
    private ScanCallback scanCallback;
    /**
     * Frame index of the animated searching text; updateSearchingText cycles it through 0..3.
     */
    private int dotCount;
    /**
     * Set on the UI thread in startScan and read by the scan loop thread to measure the 30 second
     * limit, hence volatile.
     */
    private volatile long scanStartTime = 0;
    /**
     * Set by the scan loop when it ends and by stopScan; a step-2 button click restarts scanning
     * only when this is true.
     */
    private boolean scanFinished = false;
    /**
     * Set on the UI thread once a snapshot holds a device; the scan loop checks it each tick to
     * end the scan early.
     */
    private boolean devicesFound = false;
    private String searchingText = "";

    /**
     * Single-threaded, so scan loops run one after another and never overlap; onDestroy shuts it
     * down, which also marks late UI posts to be dropped.
     */
    private ExecutorService executor;
    /**
     * Handle of the running scan loop, so stopScan can interrupt it.
     */
    private Future scanTask;
    private NetworkConnectChangedReceiver networkReceiver;
    /**
     * Guards against registering the receiver twice and against unregistering a receiver that is
     * not registered.
     */
    private boolean receiverRegistered = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dev_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectAddDevActivity(this);
    }

    /**
     * Collections, executor and the matching dialog are read by the scan and step callbacks, so
     * they are created here before initSpinner hands control to the presenter.
     */
    @Override
    protected void initViews() {
        wifiNames = new ArrayList<String>();
        EventBus.getDefault().register(this);
        registerNetworkReceiver();
        initCollections();
        matchingDialog = new MatchingDialog(this);
        initSpinner();
    }

    /**
     * Passes the launch intent to the presenter, binds the spinner to a fresh list and asks for
     * the Wi-Fi list; the names come back later through showManageList.
     */
    public void initSpinner() {
        presenter.init(this,getIntent());
        wifiNames = new ArrayList<String>();
        spinnerAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, wifiNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mWifiSpinner.setAdapter(spinnerAdapter);
        mWifiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.debug("您选择的是："+position);
                // A selected entry whose text equals the hotspot label switches the form to
                // hotspot mode instead of selecting a network; any other position is passed to the
                // presenter as the chosen Wi-Fi.
                if(!"使用手机热点".equals(presenter.getWifiAt(position))) {
                    presenter.selectWifi(position);
                }else{
                    switchWifiMode(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                LogUtils.debug("您什么也没有选择");
            }
        });
        presenter.scanWifiList();
    }



    /**
     * 注册网络监听器
     *
     */
    public void registerNetworkReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            // Listens for Wi-Fi network state, Wi-Fi enable state, general connectivity and
            // supplicant changes.
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
            filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            networkReceiver = new NetworkConnectChangedReceiver();
            registerReceiver(networkReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers again after an earlier onStop removed the receiver.
        registerNetworkReceiver();
    }

    @Override
    protected void onStop() {
        if (receiverRegistered) {
            // The flag is cleared before unregistering, so the next onStart registers a new
            // receiver.
            receiverRegistered = false;
            if (null != networkReceiver) {
                unregisterReceiver(networkReceiver);
            }
        }
        super.onStop();
    }


    @Subscribe
    public void WifiStateChange(WifiStateEvent event){
        if (event.getState() == WifiManager.WIFI_STATE_ENABLED && presenter.getStep()==3) {
            LogUtils.debug("收到wifi打开广播...");
            presenter.startWifiScan();
        } else if (event.getState() == WifiManager.WIFI_STATE_DISABLED && presenter.getStep()==3){
            LogUtils.debug("收到wifi关闭广播...");
            presenter.setWifiConnected(false);
            presenter.dispatchStep();
        }
    }


    @Override
    public void showGiveUpDialog(){
        DialogUtils.showConfirmDialogWithTwoTexts(this, "放弃连接机器人？","再想想","放弃", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(boolean isConfirm) {
                if(isConfirm){
                    boolean isToLoginPage = !presenter.isFromUserAddDevice() && !presenter.isChangeWifi();
        /*
        如果是从登录界面到当前界面的,需要跳转至登录界面,但如果是修改wifi进来的,需要返回
         */
                    if( isToLoginPage ) {
                // User data is cleared before the login page opens; CLEAR_TOP removes any
                // activities above an existing login page in the task.
                UserHelper.clearUserInfo();
                Intent intent = new Intent(getContext(),LoginSmsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }
}).setAutoDismiss(true).show();
    }



    /**
     * Creates the scan state and the single scan thread; it must run before startScan or step 2,
     * which read all four fields.
     */
    public void initCollections() {
        foundDevices = new ArrayList<>();
        rssiMap = new ConcurrentHashMap<>();
        scanCallback = new ScanCallback();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * With location off, the user is sent to the system location settings under request code 1619,
     * and onActivityResult calls this method again on return, so the check repeats until location
     * is on or the user cancels. With location on, the device search row is hidden and the
     * presenter moves to step three.
     */
    public void checkLocationPermission(){
        if(!presenter.isGpsEnabled()){
            DialogUtils.showConfirmDialogWithTwoTexts(this,"当前流程需要打开定位功能。请点击设置-'定位服务'-打开定位功能", "取消", "设置", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(boolean isConfirm) {
                    if (isConfirm) {
                        // 转到系统定位设置页面
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1619);
                    }
                }
            }).setAutoDismiss(true).show();
            // The flag is stored whenever the prompt is shown, whether or not the user chooses the
            // settings button.
            PreferenceHelper.getInstance().putBoolean("open_location", true);
        }else{
            if(mDeviceItem1Layout != null){
                mDeviceItem1Layout.setVisibility(View.GONE);
            }
            presenter.moveToStepThree();
        }
    }

    @Override
    protected void initListeners() {
        mGuide2Titlebar.setTitleContent(getPageName());
    }

    /**
     * true selects hotspot mode, with a free-text name field and the spinner hidden; false selects
     * Wi-Fi mode, with the spinner shown and re-pointed at the current SSID. The presenter's
     * in-progress flag set here decides which pairing call the step-3 button makes.
     */
    public void switchWifiMode(boolean isInProgress){
        if(isInProgress){
            presenter.setInProgress(true);
            // The toggle label always offers the other mode.
            mWifiList.setText("切换至Wi-Fi连接");
            mWifiList.setVisibility(View.VISIBLE);
            mWifiName.setVisibility(View.VISIBLE);
            mWifiSpinner.setVisibility(View.GONE);
            mWifiName.setHint(TextUtils2.getFormattedString(this, R.string.wifi_hot_name_str));
            mItem31Title.setHint(TextUtils2.getFormattedString(this, R.string.wifi_hot_pwd_str));
        }else{
            presenter.setInProgress(false);
            mWifiList.setText("切换至手机热点连接");
            mWifiList.setVisibility(View.VISIBLE);
            mWifiName.setVisibility(View.GONE);
            mWifiSpinner.setVisibility(View.VISIBLE);
            mWifiName.setHint(TextUtils2.getFormattedString(this, R.string.wifi_name_str));
            mItem31Title.setHint(TextUtils2.getFormattedString(this, R.string.wifi_pwd_str));
            selectCurrentWifi();
        }
        // Both fields are cleared on every switch, so credentials typed in one mode never carry
        // over into the other.
        mWifiName.setText("");
        mItem31Title.setText("");
    }

    @Override
    public void showManageLoading(String message, boolean isError) {
        if(StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        if (isError) {
            finish();
        }
    }

    @Override
    public void showManageList(ArrayList<String> showList) {
        // The list is changed in place rather than replaced, because the adapter holds this exact
        // list object.
        wifiNames.clear();
        wifiNames.addAll(showList);
        spinnerAdapter.notifyDataSetChanged();
        selectCurrentWifi();
    }

    /**
     * Linear search for the presenter's SSID in the spinner list. Example: list [A, B, C] with
     * SSID B selects index 1; an empty SSID or no match falls back to index 0.
     */
    public void selectCurrentWifi(){
        int position = -1;
        if(StringUtils.isNotEmpty(presenter.getSsid())) {
            for (int i = 0; i < wifiNames.size(); i++) {
                if (presenter.getSsid().equals(wifiNames.get(i))){
                    position = i;
                    break;
                }
            }
        }
        if(position != -1) {
            mWifiSpinner.setSelection(position);
        }else{
            mWifiSpinner.setSelection(0);
        }
    }

    @Override
    public void refreshManage() {
        if (presenter.isInitialized() && presenter.getBindMode() <= 3) {
            presenter.connectBluetooth();
            presenter.setBindMode(presenter.getBindMode()+1);
            LogUtils.debug("======== 重链蓝牙 =========");
        } else {
            presenter.hideLoading();
            showManageLoading("配网失败，请退出重联", false);
        }
    }

    @Override
    public void showManageAction(int actionType, int code, String resultMessage) {
        if(mGuideBut != null){
            // The button is disabled for every action type; only actionType 2 enables it again, so
            // after 4 the button stays disabled.
            mGuideBut.setEnabled(false);
        }
        if (actionType == 0) {
            mStep3WifiLayout.setVisibility(View.VISIBLE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.GONE);
            stopStep4Animation();
            matchingDialog.dismiss();
        } else if (actionType == 1) {
            mStep3WifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.VISIBLE);
            mDeviceStep4Fail.setVisibility(View.GONE);
            startStep4Animation();
            matchingDialog.show();
        } else if (actionType == 2) {
            presenter.setWifiPending(true);
            FrescoImageUtils.loadResourceImage(mDeviceStep4FailImg, R.mipmap.step3_1_bg);
            mStep3WifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.VISIBLE);
            stopStep4Animation();
            matchingDialog.dismiss();
            // code 1 offers a remap through the main button; any other code shows the manager
            // message built from resultMessage, and confirming it closes this screen.
            if (code == 1) {
                mDeviceStep4FailText1.setText(TextUtils2.getFormattedString(getContext(), R.string.mapping_fail));
                mGuideBut.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_remapping_but));
                mGuideBut.setEnabled(true);
            }else{
                LogUtils.debug("提示： "+TextUtils2.getFormattedString(getContext(), R.string.mapping_fial_have_manager, resultMessage));
                mDeviceStep4FailText1.setText("");
                DialogUtils.showConfirmDialog(this, TextUtils2.getFormattedString(getContext(), R.string.mapping_fial_have_manager, resultMessage), "确定", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(boolean isConfirm) {
                        AddDevActivity.this.finish();
                    }
                }).setAutoDismiss(true).show();
                mGuideBut.setEnabled(true);
            }
        } else if (actionType == 3) {
            FrescoImageUtils.loadResourceImage(mDeviceStep4SuccImg, R.mipmap.guide_search_succ_img);
            mStep3WifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.GONE);
            stopStep4Animation();
            matchingDialog.dismiss();
            // Success hands control to the presenter to show the next guide.
            presenter.showAddBabyGuide();
        } else if (actionType == 4) {
            presenter.setWifiPending(true);
            mStep3WifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.VISIBLE);
            mDeviceStep4FailText1.setText(TextUtils2.getFormattedString(getContext(), R.string.mapping_fail_1));
            stopStep4Animation();
            matchingDialog.dismiss();
        } else {
            stopStep4Animation();
            matchingDialog.dismiss();
        }
    }

    @Override
    public void showManageError(String message) {
        LogUtils.debug("配网失败！！！");
    }

    @Override
    public void showManageTip(String message) {
        LogUtils.debug("配网成功！！！");
    }

    @Override
    public void clearManageList() {

    }

    @Override
    public void setManageEditable(boolean editable) {
        // editable true puts the form in hotspot mode and false in Wi-Fi list mode.
        switchWifiMode(editable);
    }

    @Override
    public void onMappingEmpty() {

    }

    /**
     * The animatable only exists once Fresco has loaded an animated image into the view, so the
     * method quietly does nothing before that and does not restart an animation that is already
     * running.
     */
    public void startLoadingAnimation() {
        if (null == mDeviceItem1Img.getController() || null == mDeviceItem1Img.getController().getAnimatable()) {
            return;
        }
        if (mDeviceItem1Img.getController().getAnimatable().isRunning()) {
            return;
        }
        mDeviceItem1Img.getController().getAnimatable().start();
    }

    private void stopLoadingAnimation() {
        // Also checks the view itself, since onDestroy calls this even if view binding never
        // completed.
        if (null != mDeviceItem1Img && null != mDeviceItem1Img.getController() && null != mDeviceItem1Img.getController().getAnimatable()) {
            mDeviceItem1Img.getController().getAnimatable().stop();
        }
    }

    /**
     * true shows the searching row. false ends the search: the first device, which is the
     * strongest because postScanResult sorts by descending RSSI, goes to the presenter and the
     * location check follows; with no device, the not-found row and a retry button appear.
     */
    public void showDeviceStep(boolean isOpen) {
        if (isOpen) {
            mDeviceItem1Layout.setVisibility(View.VISIBLE);
            mDeviceItem2Layout.setVisibility(View.GONE);
            if(presenter.getStep() == 2) {
                mItem2SubTitle.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_sub_title));
                mItem2SubTitle.setVisibility(View.VISIBLE);
            }
        } else {
            stopLoadingAnimation();
            if(presenter.getStep() == 2 && mItem2SubTitle != null) {
                mItem2SubTitle.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_sub_title));
                mItem2SubTitle.setVisibility(View.GONE);
            }

            if (null != foundDevices && foundDevices.size() > 0) {
                presenter.onDeviceFound(foundDevices.get(0));
                checkLocationPermission();
            } else {
                if(mDeviceItem1Layout != null){
                    mDeviceItem1Layout.setVisibility(View.GONE);
                }
                // Returns if the views are not bound, as can happen when the last result arrives
                // during teardown.
                if (mDeviceItem2Layout == null || mDeviceItem2Text1 == null || mDeviceItem2Text1 == null || mGuideBut == null || mDeviceItem2Img == null) {
                    return;
                }
                mDeviceItem2Layout.setVisibility(View.VISIBLE);
                mDeviceItem2Text1.setText("未找到设备");
                mDeviceItem2Text2.setText("");
                mGuideBut.setVisibility(View.VISIBLE);
                mGuideBut.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_but));
                FrescoImageUtils.loadResourceImage(mDeviceItem2Img, R.mipmap.step2_bg);
            }
        }
    }

    public void showStep4SettingImage(){
        FrescoImageUtils.loadResourceImage(mDeviceStep4SettingImg, R.mipmap.step3_1_bg);
        mDeviceStep4SettingImg.setVisibility(View.VISIBLE);
    }

    public void startStep4Animation() {
        // Like startLoadingAnimation, this does nothing until Fresco has attached an animatable,
        // and it does not restart a running animation.
        if (null == mDeviceStep4SettingImg.getController() || null == mDeviceStep4SettingImg.getController().getAnimatable()) {
            return;
        }
        if (mDeviceStep4SettingImg.getController().getAnimatable().isRunning()) {
            return;
        }
        mDeviceStep4SettingImg.getController().getAnimatable().start();
    }

    private void stopStep4Animation() {
        if (null == mDeviceStep4SettingImg.getController() || null == mDeviceStep4SettingImg.getController().getAnimatable()) {
            return;
        }
        mDeviceStep4SettingImg.getController().getAnimatable().stop();
    }

    @Override
    public void showManageCount(int step) {
        mStep2Layout.setVisibility(View.GONE);
        mStep3Layout.setVisibility(View.GONE);
        mStep4SuccLayout.setVisibility(View.GONE);
        mGuide2Titlebar.setRightTextVisible(false);

        switch (step){
            case 1:
                mGuideImg.setVisibility(View.VISIBLE);
                FrescoImageUtils.loadResourceImage(mGuideImg, R.mipmap.step1_bg);
                updateStepItems(step);
                // Step 1 only draws the screen and asks the presenter to check Bluetooth; the
                // result comes back through onActivityResult or later presenter calls.
                presenter.checkBluetooth();
                break;
            case 2:
                mGuideImg.setVisibility(View.GONE);
                mStep2Layout.setVisibility(View.VISIBLE);
                FrescoImageUtils.loadResourceImage(mDeviceItem1Img, R.mipmap.step2_bg);
                mDeviceItem1Img.setVisibility(View.VISIBLE);
                updateStepItems(step);
                // A scan starts only when no devices are held yet; if a device is still held from
                // an earlier scan, only the loading animation is stopped. dotCount is reset so the
                // text starts at one dot.
                if(foundDevices != null && foundDevices.size() == 0) {
                    showDeviceStep(true);
                    dotCount = 0;
                    startScan();
                }else{
                    stopLoadingAnimation();
                }
                break;
            case 3:
                mGuideImg.setVisibility(View.GONE);
                mStep3Layout.setVisibility(View.VISIBLE);
                showStep4SettingImage();
                updateStepItems(step);
                // The 'cannot connect' title-bar link appears only when a Wi-Fi help address is
                // configured.
                if(StringUtils.isNotEmpty(Constants.WIFI_HELP)) {
                    mGuide2Titlebar.setRightTextWithColor("连不上网络？", TextUtils2.getColorValue(this,R.color.color_main), new AppToolBar.OnRightTextClickListener() {
                        @Override
                        public void onTextClick(String text) {
                            presenter.openWifiHelp();
                        }
                    });
                }
                break;
            case 4:
                mGuideImg.setVisibility(View.GONE);
                mStep4SuccLayout.setVisibility(View.VISIBLE);
                updateStepItems(step);
                break;
        }
    }

    /**
     * The current step gets a 17sp main-colour title and the dev_guide_dj marker; finished steps
     * get a 12sp grey title and the ok icon; later steps get the dev_guide_no_dj marker.
     */
    public void updateStepItems(int step){
        switch (step){
            case 1:
                mItem1Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item1_title));
                mItem1Title.setTextSize(17.0f);
                mItem1Title.setTextColor(TextUtils2.getColorValue(this,R.color.color_main));
                mItem1SubTitle.setText(TextUtils2.getFormattedString(this, R.string.guide_item1_sub_title));
                mItem1SubTitle.setVisibility(View.VISIBLE);

                mItem2Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_title));
                mItem2SubTitle.setVisibility(View.GONE);

                mItem3Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_title));
                mItem3SubTitle.setVisibility(View.GONE);
                mItem3Sub1Title.setVisibility(View.GONE);

                mItem4Layout.setVisibility(View.GONE);
                mItem4Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item4_title));
                mItem4SubTitle.setVisibility(View.GONE);

                mItem1Img.setBackgroundResource(R.drawable.dev_guide_dj);
                mItem2Img.setBackgroundResource(R.drawable.dev_guide_no_dj);
                mItem3Img.setBackgroundResource(R.drawable.dev_guide_no_dj);
                mItem4Img.setBackgroundResource(R.drawable.dev_guide_no_dj);

                mGuideBut.setVisibility(View.VISIBLE);
                // In step 1 the button is visible but disabled until the Bluetooth check moves the
                // flow on.
                mGuideBut.setEnabled(false);
                mGuideBut.setText(TextUtils2.getFormattedString(this, R.string.guide_item1_but));
                break;
            case 2:
                mItem1Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item1_succ));
                mItem1Title.setTextSize(12.0f);
                mItem1Title.setTextColor(TextUtils2.getColorValue(this,R.color.c_c5c5c5));
                mItem1SubTitle.setVisibility(View.GONE);

                mItem2Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_title));
                mItem2Title.setTextSize(17.0f);
                mItem2Title.setTextColor(TextUtils2.getColorValue(this,R.color.color_main));
                mItem2SubTitle.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_sub_title));
                mItem2SubTitle.setVisibility(View.VISIBLE);

                mItem3Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_title));
                mItem3SubTitle.setVisibility(View.GONE);
                mItem3Sub1Title.setVisibility(View.GONE);

                mItem4Layout.setVisibility(View.GONE);
                mItem4Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item4_title));
                mItem4SubTitle.setVisibility(View.GONE);

                mItem1Img.setBackgroundResource(R.mipmap.dev_step_ok_icon);
                mItem2Img.setBackgroundResource(R.drawable.dev_guide_dj);
                mItem3Img.setBackgroundResource(R.drawable.dev_guide_no_dj);
                mItem4Img.setBackgroundResource(R.drawable.dev_guide_no_dj);

                // The button is hidden during step 2; showDeviceStep shows it again only when a
                // scan finds nothing.
                mGuideBut.setVisibility(View.GONE);
                mGuideBut.setEnabled(true);
                mGuideBut.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_but));
                break;
            case 3:
                mItem1Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item1_succ));
                mItem1Title.setTextSize(12.0f);
                mItem1Title.setTextColor(TextUtils2.getColorValue(this,R.color.c_c5c5c5));
                mItem1SubTitle.setVisibility(View.GONE);

                mItem2Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_title));
                mItem2Title.setTextSize(12.0f);
                mItem2Title.setTextColor(TextUtils2.getColorValue(this,R.color.c_c5c5c5));
                mItem2SubTitle.setVisibility(View.GONE);

                mItem3Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_title));
                mItem3Title.setTextSize(17.0f);
                mItem3Title.setTextColor(TextUtils2.getColorValue(this,R.color.color_main));
                mItem3SubTitle.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_sub_title));
                mItem3Sub1Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_sub1_title));
                mItem3SubTitle.setVisibility(View.GONE);
                mItem3Sub1Title.setVisibility(View.GONE);
                mStep3WifiImg.setVisibility(View.GONE);
                mStep3NoWifiImg.setVisibility(View.GONE);
                // Both branches show the Wi-Fi form and enable the button; a connected phone also
                // shows the Wi-Fi image and the network spinner, otherwise the no-Wi-Fi image is
                // shown.
                if(presenter.isWifiConnected()){
                    mWifiLayout.setVisibility(View.VISIBLE);
                    mItem3SubTitle.setVisibility(View.GONE);
                    mItem3Sub1Title.setVisibility(View.VISIBLE);
                    mStep3WifiImg.setVisibility(View.VISIBLE);
                    if(StringUtils.isNotEmpty(presenter.getSsid())) {
                        mWifiName.setVisibility(View.GONE);
                        mWifiSpinner.setVisibility(View.VISIBLE);
                    }else{
                        mWifiName.setVisibility(View.GONE);
                        mWifiName.setHint(TextUtils2.getFormattedString(this, R.string.wifi_name_str));
                        mWifiSpinner.setVisibility(View.VISIBLE);
                    }
                    mItem31Title.setHint(TextUtils2.getFormattedString(this, R.string.wifi_pwd_str));
                    mGuideBut.setVisibility(View.VISIBLE);
                    mGuideBut.setEnabled(true);
                    mGuideBut.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_but));
                }else{
                    mWifiLayout.setVisibility(View.VISIBLE);
                    mItem3SubTitle.setVisibility(View.GONE);
                    mItem3Sub1Title.setVisibility(View.VISIBLE);
                    mStep3NoWifiImg.setVisibility(View.VISIBLE);
                    mGuideBut.setVisibility(View.VISIBLE);
                    mGuideBut.setEnabled(true);
                    mGuideBut.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_but));
                }

                mItem4Layout.setVisibility(View.GONE);
                mItem4Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item4_title));
                mItem4SubTitle.setVisibility(View.GONE);

                mItem1Img.setBackgroundResource(R.mipmap.dev_step_ok_icon);
                mItem2Img.setBackgroundResource(R.mipmap.dev_step_ok_icon);
                mItem3Img.setBackgroundResource(R.drawable.dev_guide_dj);
                mItem4Img.setBackgroundResource(R.drawable.dev_guide_no_dj);

                break;
            case 4:
                mItem1Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item1_succ));
                mItem1Title.setTextSize(12.0f);
                mItem1Title.setTextColor(TextUtils2.getColorValue(this,R.color.c_c5c5c5));
                mItem1SubTitle.setVisibility(View.GONE);

                mItem2Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item2_title));
                mItem2Title.setTextSize(12.0f);
                mItem2Title.setTextColor(TextUtils2.getColorValue(this,R.color.c_c5c5c5));
                mItem2SubTitle.setVisibility(View.GONE);

                mItem3Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_title));
                mItem3Title.setTextSize(12.0f);
                mItem3Title.setTextColor(TextUtils2.getColorValue(this,R.color.c_c5c5c5));
                mItem3SubTitle.setText(TextUtils2.getFormattedString(this, R.string.guide_item3_sub_title));
                mItem3SubTitle.setVisibility(View.GONE);
                mItem3Sub1Title.setVisibility(View.GONE);
                // The Wi-Fi form is hidden, since the credentials are no longer needed once step 4
                // is reached.
                mWifiLayout.setVisibility(View.GONE);

                mItem4Layout.setVisibility(View.VISIBLE);
                mItem4Title.setText(TextUtils2.getFormattedString(this, R.string.guide_item4_title));
                mItem4Title.setTextSize(17.0f);
                mItem4Title.setTextColor(TextUtils2.getColorValue(this,R.color.color_main));
                mItem4SubTitle.setVisibility(View.GONE);

                mItem1Img.setBackgroundResource(R.mipmap.dev_step_ok_icon);
                mItem2Img.setBackgroundResource(R.mipmap.dev_step_ok_icon);
                mItem3Img.setBackgroundResource(R.mipmap.dev_step_ok_icon);
                mItem4Img.setBackgroundResource(R.mipmap.dev_step_ok_icon);

                mGuideBut.setVisibility(View.VISIBLE);
                mGuideBut.setEnabled(true);
                mGuideBut.setText(TextUtils2.getFormattedString(this, R.string.guide_item4_but));
                break;
            default:
                break;
        }
    }

    @Override
    public void exitManage() {
        finish();
    }

    @Override
    public void showManageCountPlaceholder(){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // 定位权限请求
            case 1021: {
                LogUtils.debug("权限请求返回  permissions.length:" + permissions.length + " grantResults Length : " + grantResults.length);
                String message = "";
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            LogUtils.debug("没有沟选不在询问 ：" + i + " 权限：" + permissions[i]);
                        } else {
                            LogUtils.debug("沟选不在询问 ：" + i + " 权限：" + permissions[i]);
                        }
                        // The settings hint text is only filled in for fine location; other denied
                        // permissions show the dialog without it.
                        if (permissions[i].contains("android.permission.ACCESS_FINE_LOCATION")) {
                            message = "在设置-应用-机器猫-权限中定位权限，以正常使用机器猫功能";
                        }
                        ConfirmDialog dialog = DialogUtils.showSimpleConfirmDialog(this, "去设置权限申请\n" + message, new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(boolean isConfirm) {
                                openAppSettings(isConfirm);
                            }
                        });
                        dialog.getConfirmButton().setText("去设置");
                        dialog.getCancelButton().setText("退出配网");
                    }else{
                        presenter.dispatchStep();
                    }
                }
            }
            break;
        }
    }

    /**
     * Either choice closes this screen; confirming first opens the system details page for this
     * app.
     */
    private void openAppSettings(boolean isConfirm) {
        if (isConfirm) {
            Uri uri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1619://  从定位设置返回
                checkLocationPermission();
                break;
            case 1618://--开启蓝牙
                switch (resultCode) {
                    case Activity.RESULT_OK:// 确定
                        presenter.finishStepOne(true);
                        break;
                    case Activity.RESULT_CANCELED:// 取消
                        DialogUtils.showSimpleConfirmDialog(this, "请去系统设置中开启蓝牙", new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(boolean isConfirm) {
                                if (isConfirm) {
                                    BluetoothUtils.openBluetoothSettings(getContext());
                                } else {
                                    // Declining to open Bluetooth settings closes the flow with an
                                    // error toast.
                                    showManageLoading("蓝牙开启失败", true);
                                }
                            }
                        }).setAutoDismiss(true);
                        break;
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        stopLoadingAnimation();
        stopScan();
        presenter.release();
        // shutdownNow interrupts a running scan loop; its final post is then dropped, because the
        // UI runnable checks whether the executor is shut down.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "绑定设备";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initInjector() {
        presenter.attachView(this);
    }

    @Override
    public void onLoadFinished() {

    }

    @OnClick({R.id.guide_but, R.id.help_str, R.id.step3_help_str, R.id.wifi_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_but:
                switch (presenter.getStep()){
                    case 2://点击连接设备后
                        // A repeat tap while a scan is still running is ignored, because
                        // scanFinished stays false until the loop ends.
                        if (scanFinished) {
                            showDeviceStep(true);
                            dotCount = 0;
                            startScan();
                            mGuideBut.setVisibility(View.GONE);
                        }
                        break;
                    case 3://点击连接wifi后
                        // Hotspot mode sends the typed name and password; Wi-Fi mode sends only
                        // the password, and the presenter pairs with the network chosen in the
                        // spinner.
                        if(presenter.isInProgress()){
                            presenter.startPairing(mWifiName.getText(),mItem31Title.getText());
                        }else {
                            presenter.startPairingWithSelected(mItem31Title.getText());
                        }
                        break;
                    case 4://点击完成后
                        presenter.navigateAfterBind();
                        break;
                }
                break;
            case R.id.help_str:
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra("help_type",1);
                startActivity(intent);
                break;
            case R.id.step3_help_str:
                Intent intent2 = new Intent(this, HelpActivity.class);
                intent2.putExtra("help_type",2);
                startActivity(intent2);
                break;
            case R.id.wifi_list:
                if(presenter.isInProgress()){
                    switchWifiMode(false);
                }else {
                    switchWifiMode(true);
                }
                break;
        }
    }


    /**
     * 开始扫描
     */
    public void startScan() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            showManageLoading("当前设备不支持蓝牙", true);
            return;
        }
        rssiMap.clear();
        foundDevices.clear();
        scanFinished = false;
        devicesFound = false;
        scanStartTime = SystemClock.elapsedRealtime();
        LogUtils.debugTooth("开始扫描>>>");
        LeScanner.startScan(scanCallback);
        startLoadingAnimation();
        // The loop runs on the executor thread; scanTask keeps it so stopScan can interrupt it.
        scanTask = executor.submit(this::scanLoop);
    }

    // 每秒刷新一次结果，超过30秒或已找到设备时结束扫描
    private void scanLoop() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
            if (SystemClock.elapsedRealtime() - scanStartTime > 30000) {
                break;
            }

            if (devicesFound) {
                break;
            }

            // Skips the regular refresh if an interrupt arrived after the sleep, leaving only the
            // final post.
            if (!Thread.currentThread().isInterrupted()) {
                postScanResult(false);
            }
        }
        LeScanner.stopScan2(scanCallback);
        scanFinished = true;
        postScanResult(true);
        LogUtils.debugTooth("扫描线程中断！！！ 总个数 ： " + rssiMap.size());
    }

    /**
     * Copies the live map so that the comparator reads fixed values while the callback may still
     * be adding devices; devices are sorted by descending RSSI, e.g. -40 comes before -70. The
     * parameter hides the field of the same name and only marks whether this is the final post.
     */
    private void postScanResult(final boolean scanFinished) {
        final Map<BluetoothDevice, Integer> snapshot = new HashMap<>(rssiMap);
        List<BluetoothDevice> devices = new LinkedList<>(snapshot.keySet());

        Collections.sort(devices, new Comparator<BluetoothDevice>() {
            @Override
            public int compare(BluetoothDevice lhs, BluetoothDevice rhs) {
                return snapshot.get(rhs).compareTo(snapshot.get(lhs));
            }
        });

        runOnUiThread(() -> {
            // Results arriving after onDestroy has shut down the executor are dropped.
            if (!executor.isShutdown()) {
                updateFoundDevices(devices, scanFinished);
            }
        });
    }

    /**
     * Runs on the UI thread. It replaces the device list with the snapshot, sets devicesFound when
     * the snapshot is not empty (which ends the loop at its next check), advances the dot text,
     * and on the final post ends the search view.
     */
    private void updateFoundDevices(List<BluetoothDevice> devices, boolean scanFinished) {

        foundDevices.clear();
        foundDevices.addAll(devices);
        if (foundDevices != null && foundDevices.size() > 0) {
            devicesFound = true;
        }
        updateSearchingText();
        if (scanFinished) {
            showDeviceStep(false);
        }
    }

    /**
     * 更新动态文字
     *
     */
    public void updateSearchingText() {
        switch (dotCount){
            case 0:
                searchingText = "查找设备中.  ";
                dotCount ++;
                break;
            case 1:
                searchingText = "查找设备中.. ";
                dotCount ++;
                break;
            case 2:
                searchingText = "查找设备中...";
                dotCount ++;
                break;
            default:
                dotCount = 0;
                searchingText = "查找设备中   ";
                break;
        }
        if(mDeviceItem1Text1 != null){
            mDeviceItem1Text1.setText(searchingText);
        }
    }

    /**
     * scanTask is null if no scan was ever started; cancel(true) interrupts the loop thread, and
     * setting scanFinished lets a step-2 tap start a new scan.
     */
    public void stopScan() {
        LeScanner.stopScan2(scanCallback);
        if (scanTask != null) {
            scanTask.cancel(true);
        }

        scanFinished = true;
        LogUtils.debugTooth("停止扫描<<<");
    }

    /**
     * Receives BLE results on the scanner's thread and records matching devices in rssiMap; it
     * never touches views.
     */
    private class ScanCallback implements DeviceScanListener {
        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi, byte[] record) {
            String deviceName = device.getName();
            // With a non-empty prefix, devices with no name or a name without the prefix are
            // skipped.
            if (!TextUtils.isEmpty(deviceNamePrefix)) {
                boolean acceptable = false;
                if (deviceName != null && deviceName.startsWith(deviceNamePrefix)) {
                    acceptable = true;
                }
                if (!acceptable) {
                    return;
                }
            }
            LogUtils.debugTooth("扫到蓝牙 ：" + "name : " + deviceName
                    + " address: " + device.getAddress()
                    + " uuids: " + (device.getUuids() != null ? device.getUuids().toString() : ""));
            // Only the first RSSI seen for a device is stored, so later readings do not change its
            // place in the sort.
            if(!rssiMap.containsKey(device)) {
                rssiMap.put(device, rssi);
            }
        }
    }
}
