/*
 * Third step: scans for Bluetooth LE devices whose names start with deviceNamePrefix, ranks them
 * by signal strength, and shows either the strongest device or a not-found result. LeScanner
 * delivers each hit to DeviceScanCallback, which records the first RSSI for each device in
 * deviceRssiMap. A single background thread wakes every second, sorts a copy of that map, and
 * hands the ordered list to the main thread, which replaces devices. After about six seconds the
 * scan stops and a final refresh switches to the result layout. The step button then opens step
 * five with devices.get(0), or restarts the search if nothing was found.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlExtraView;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothPairPresenter;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.ble.scan.DeviceScanListener;
import com.garroren.robot.utils.ble.scan.LeScanner;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * 蓝牙搜索页
 */
public class GuideBTStep3Fragment extends BaseFragment implements DeviceControlExtraView {


    /**
     * A single-thread executor created in initFields and shut down in onDestroy. Only runScan is
     * submitted to it, and scanFuture lets stopScan interrupt that loop.
     */
    private ExecutorService executor;
    private Future scanFuture;

    /**
     * devices is changed only on the main thread, in startScan and updateDevices. deviceRssiMap is
     * concurrent because the scan callback writes to it while the worker thread copies it.
     */
    private List<BluetoothDevice> devices;
    private Map<BluetoothDevice, Integer> deviceRssiMap;
    private DeviceScanCallback scanCallback;

    /**
     * A null or empty prefix turns off name filtering in onDeviceFound. Otherwise, devices with no
     * name or a different prefix are dropped.
     */
    private String deviceNamePrefix = "BLUFI";
    /**
     * Volatile because startScan writes it on the main thread and runScan reads it on the worker
     * thread.
     */
    private volatile long scanStartTime;
    /**
     * scanFinished gates the retry path in onViewClicked. It is cleared by startScan and set by
     * stopScan, by a disabled adapter, or by the final updateDevices.
     */
    private boolean scanFinished = false;
    private boolean hasFoundDevice = false;

    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;

    @BindView(R.id.device_item1_img)
    SimpleDraweeView mDeviceItem1Img;
    @BindView(R.id.device_item1_text1)
    TextView mDeviceItem1Text1;
    @BindView(R.id.device_item2_layout)
    RelativeLayout mDeviceItem2Layout;

    @BindView(R.id.device_item1_layout)
    RelativeLayout mDeviceItem1Layout;
    @BindView(R.id.device_item2_img)
    SimpleDraweeView mDeviceItem2Img;
    @BindView(R.id.device_item2_text1)
    TextView mDeviceItem2Text1;
    @BindView(R.id.device_item2_text2)
    TextView mDeviceItem2Text2;
    @BindView(R.id.step3_but)
    Button mStep3But;

    @Inject
    BluetoothPairPresenter presenter;


    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        presenter.setActivity(getActivity());
        initFields();
    }

    /***
     * 搜索中启动动画
     */
    public void startSearchAnimation() {
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("asset:///guide_searching_img.gif"))//设置uri
                .setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                        handleFinalImage(id, (ImageInfo) imageInfo, anim);
                    }

                    // onFinalImageSet fires once the GIF has loaded, so the animation can start
                    // only when an animatable exists. startScan also calls startGifAnimation, and
                    // that call does nothing if the image is not ready yet.
                    public void handleFinalImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        startGifAnimation();
                        super.onFinalImageSet(id, imageInfo, anim);
                    }
                })
                .build();
        mDeviceItem1Img.setController(draweeController);
        mDeviceItem1Img.setVisibility(View.VISIBLE);
    }


    /**
     * 启动gif动画
     */
    public void startGifAnimation() {
        // Returning when the animation is already running means calls from both startScan and the
        // image listener do not restart the GIF.
        if (mDeviceItem1Img.getController() != null
                && mDeviceItem1Img.getController().getAnimatable() != null) {
            if (mDeviceItem1Img.getController().getAnimatable().isRunning()) {
                return;
            }
            mDeviceItem1Img.getController().getAnimatable().start();
        }
    }

    /**
     * 结束gif动画
     */
    private void stopGifAnimation() {

        if (mDeviceItem1Img.getController() != null
                && mDeviceItem1Img.getController().getAnimatable() != null) {
            mDeviceItem1Img.getController().getAnimatable().stop();
        }

    }


    /**
     * Must run before onFragmentResume and startScan, which use executor, scanCallback and
     * deviceRssiMap without null checks.
     */
    public void initFields() {
        devices = new ArrayList<>();
        deviceRssiMap = new ConcurrentHashMap<>();
        scanCallback = new DeviceScanCallback();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // An empty list means no device has been shown yet, either on the first resume or after a
        // scan that found nothing, so a new scan begins. A filled list keeps the current result
        // and only stops the animation.
        if (devices != null && devices.size() == 0) {
            startSearchAnimation();
            showResult(true);
            startScan();
        } else {
            stopGifAnimation();
        }
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(mGuideTitlebar, R.color.white);
        mGuideTitlebar.setTitleContent(getPageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_bt_guide_step3_layout;
    }

    @Override
    protected String getPageName() {
        return "添加设备";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.step3_but, R.id.help_str})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.step3_but:
                // Example: after a scan with two hits, devices holds both, sorted by RSSI, and
                // step five receives the stronger one. With no hits and scanFinished true, the
                // button now reads as a retry and restarts the scan. While a scan is still running
                // with no hits, a tap does nothing.
                if (devices != null && devices.size() > 0) {
                    goToStep5();
                } else if ((hasFoundDevice) && scanFinished) {
                    goToStep5();
                } else {
                    if (scanFinished) {
                        showResult(true);
                        startScan();
                    }
                }
                break;
            case R.id.help_str:
                presenter.goToHelp();
                break;
            default:
                break;
        }
    }

    public void goToStep5() {
        GuideBTStep5Fragment guideBTStep5Fragment = new GuideBTStep5Fragment();
        Bundle bundle = new Bundle();
        // Index 0 is the device with the strongest signal, because refreshDeviceList sorts in
        // descending RSSI order.
        bundle.putParcelable("device", devices.get(0));
        guideBTStep5Fragment.setArguments(bundle);
        start(guideBTStep5Fragment);
    }

    public void showMessage(String msg, boolean isShowAlert) {
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopGifAnimation();
        stopScan();
        // shutdownNow interrupts the worker if runScan is still looping. stopScan has already
        // cancelled scanFuture before this point.
        executor.shutdownNow();
    }

    /**
     * 是否显示第一个布局
     *
     * @param isMain true：查找中 false 查找结束
     */
    public void showResult(boolean isMain) {
        // true shows the searching layout. false shows the result layout, stops the GIF, and fills
        // the result from devices, turning the button into a retry when the list is empty.
        // startScan restores the button label.
        if (isMain) {
            mDeviceItem1Layout.setVisibility(View.VISIBLE);
            mDeviceItem2Layout.setVisibility(View.GONE);
        } else {
            mDeviceItem1Layout.setVisibility(View.GONE);
            mDeviceItem2Layout.setVisibility(View.VISIBLE);
            stopGifAnimation();
            //是否找到设备
            if (devices != null && devices.size() > 0) {
                mDeviceItem2Text1.setText("已找到设备");
                mDeviceItem2Text2.setText(devices.get(0).getName());
                FrescoImageUtils.loadResourceImage(mDeviceItem2Img, R.mipmap.guide_search_succ_img);

            } else {
                mDeviceItem2Text1.setText("未找到设备");
                mDeviceItem2Text2.setText("");
                mStep3But.setText("重新查找");
                FrescoImageUtils.loadResourceImage(mDeviceItem2Img, R.mipmap.guide_search_no_dev_icon);
            }
        }
    }

    public void startScan() {
        //蓝牙打开
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            showMessage("当前设备不支持蓝牙", false);
            scanFinished = true;
            showResult(false);
            return;
        }

        // Both collections and both flags are reset before starting, so results from an earlier
        // scan never mix into this one.
        deviceRssiMap.clear();
        devices.clear();
        scanFinished = false;
        hasFoundDevice = false;

        mStep3But.setText("下一步");

        // The start time is taken before the worker is submitted, so the worker's six-second check
        // measures from the start of the scan.
        scanStartTime = SystemClock.elapsedRealtime();

        LogUtils.debugTooth("开始扫描>>>");

        LeScanner.startScan(scanCallback);

        startGifAnimation();
        scanFuture = executor.submit(() -> runScan());
    }

    private void runScan() {

        // Example: for a scan started at t=0, the loop refreshes at about 1 s, 2 s and so on. Once
        // elapsed time passes 6000 ms it exits, so there are about six interim refreshes and one
        // final one. An interrupt from stopScan or shutdownNow also ends the loop, either through
        // the interrupt flag or through the caught InterruptedException.
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }

            long current = SystemClock.elapsedRealtime();
            if (current - scanStartTime > 6000) {
                break;
            }
            refreshDeviceList(false);
        }
        // Timeout and interruption both end up here, so the scanner is stopped and a completed
        // refresh is posted whichever way the loop ends.
        LeScanner.stopScan2(scanCallback);
        refreshDeviceList(true);


        LogUtils.debugTooth("扫描线程中断！！！ 总个数 ： " + deviceRssiMap.size());


        // scanFinished is set on the main thread by updateDevices once the final list is shown.
    }

    private void refreshDeviceList(boolean completed) {
        // Copies the map so the sort works on a snapshot and never on the live map.
        Map<BluetoothDevice, Integer> snapshot = new HashMap<>(deviceRssiMap);
        List<BluetoothDevice> keys = new LinkedList<>(snapshot.keySet());
        // Sorts in descending RSSI order. For example, with -40 and -70 dBm, b.compareTo(a) puts
        // -40 first.
        Collections.sort(keys, (a, b) -> snapshot.get(b).compareTo(snapshot.get(a)));
        // Sorting happens on the worker thread. Only the swap into devices and the view changes
        // run on the main thread, where the ArrayList devices is read.
        getActivity().runOnUiThread(() -> updateDevices(keys, completed));
    }

    /**
     * hasFoundDevice is only ever set here and is cleared only by startScan. The completed flag
     * switches to the result layout and marks the scan finished.
     */
    private void updateDevices(List<BluetoothDevice> keys, boolean completed) {
        // The list is replaced rather than merged. Entries are never removed from the map during a
        // scan, so each snapshot already holds every device seen so far.
        devices.clear();
        devices.addAll(keys);
        if (devices != null && devices.size() > 0) {
            hasFoundDevice = true;
        }
        if (completed) {
            scanFinished = true;
            showResult(false);
        }
    }

    /**
     * The null check covers a fragment destroyed before any scan started. cancel(true) interrupts
     * runScan's sleep, so runScan stops the scanner and posts one last completed refresh.
     */
    public void stopScan() {
        LeScanner.stopScan2(scanCallback);
        if (scanFuture != null) {
            scanFuture.cancel(true);
        }
        scanFinished = true;

        LogUtils.debugTooth("停止扫描<<<");
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onNoMoreData() {

    }

    private class DeviceScanCallback implements DeviceScanListener {
        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
            String devName = device.getName();

            LogUtils.debugTooth("扫到蓝牙 ：" + "name : " + devName + " address: " + device.getAddress()
                    + " uuids: " + (device.getUuids() != null ? device.getUuids().toString() : ""));


            if (!TextUtils.isEmpty(deviceNamePrefix)
                    && (devName == null || !devName.startsWith(deviceNamePrefix))) {
                return;
            }

            // Only the first RSSI for each device is kept, so later readings from the same device
            // do not change its rank. BluetoothDevice equality is based on the hardware address,
            // so each device has one entry.
            if (!deviceRssiMap.containsKey(device)) {
                deviceRssiMap.put(device, rssi);
            }
        }
    }
}
