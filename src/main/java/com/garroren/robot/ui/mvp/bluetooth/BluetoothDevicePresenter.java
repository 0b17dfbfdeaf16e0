/*
 * Presenter for the screen shown after a Bluetooth device is picked. It keeps the device and
 * hosting activity given by initWithArgs, and reads the phone's current Wi-Fi name to choose
 * between the view's finish and error callbacks. It also opens the add-by-Bluetooth page or the
 * help page. initWithArgs must run before the other methods, since every one of them uses the
 * activity and the device it stores.
 */
package com.garroren.robot.ui.mvp.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.device.guide1.AddByBluetoothActivity;
import com.garroren.robot.ui.activity.device.guide1.help.HelpActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlStateView;
import com.garroren.robot.utils.WifiUtils;

import fragmentation.SupportFragment;

public class BluetoothDevicePresenter extends BasePresenter<DeviceControlStateView> {
    private Activity activity;
    private BluetoothDevice device;
    private String wifiName;

    public BluetoothDevicePresenter(SupportFragment fragment, UserApi http) {
        super(fragment, http);
    }

    public void initWithArgs(Activity activity, Bundle args) {
        this.activity = activity;
        // The arguments must hold a BluetoothDevice under the key "device". goToAddByBluetooth
        // later passes it on unchanged as the "dev" extra.
        device = (BluetoothDevice) args.getParcelable("device");
        LogUtils.debugLog("接收到设备 uuids : " + (device.getUuids() != null ? device.getUuids().toString() : "") + " name : " + device.getName());
    }

    public void checkWifiAndProceed() {
        String ipAddress = WifiUtils.getIpAddress2(activity);
        wifiName = WifiUtils.getCurrentSsid(activity);

        LogUtils.debugLog("wifi 名：" + wifiName + " wifi IP : " + ipAddress);
        // the SSID is reported wrapped in quotes
        wifiName = wifiName.substring(1, wifiName.length() - 1);

        if (StringUtils.isEmpty(wifiName)) {
            view.finishControl();
        } else {
            view.showControlError(wifiName);
        }
    }

    public void goToAddByBluetooth() {
        Intent it = new Intent(activity, AddByBluetoothActivity.class);
        it.putExtra("show_page", "guide_step_5");
        // The page opened is picked by the "show_page" value; the device goes with it so that page
        // works on the same device.
        it.putExtra("dev", device);
        activity.startActivity(it);
    }

    public void goToHelp() {
        Intent helpIt = new Intent(activity, HelpActivity.class);
        helpIt.putExtra("help_type", 2);
        activity.startActivity(helpIt);
    }
}
