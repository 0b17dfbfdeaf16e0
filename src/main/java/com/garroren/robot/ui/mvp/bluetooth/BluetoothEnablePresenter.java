/*
 * Presenter that asks the user to turn Bluetooth on. initWithArgs stores the activity and the
 * "from_user_add_device" flag. requestBluetoothEnable launches the system request only when the
 * adapter exists and is currently off; otherwise it does nothing.
 */
package com.garroren.robot.ui.mvp.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlBaseView;
import com.garroren.robot.utils.BluetoothUtils;

import fragmentation.SupportFragment;

public class BluetoothEnablePresenter extends BasePresenter<DeviceControlBaseView> {
    private Activity activity;
    private boolean fromUserAddDevice = false;

    public BluetoothEnablePresenter(SupportFragment fragment, UserApi http) {
        super(fragment, http);
    }

    public void initWithArgs(Activity activity, Bundle args) {
        this.activity = activity;
        fromUserAddDevice = args.getBoolean("from_user_add_device", false);
    }

    public boolean isFromUserAddDevice() {
        return fromUserAddDevice;
    }

    public void requestBluetoothEnable() {
        // 是否支持蓝牙
        if (BluetoothUtils.isSupported()) {
            // 是否打开蓝牙
            if (!BluetoothUtils.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // setAction replaces the action given to the constructor, so the launched intent
                // is the discoverable request, carrying a duration extra of 0.
                enableBtIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                enableBtIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0);

                // The answer comes back to the activity's onActivityResult under request code
                // 1618, which that handler must match.
                activity.startActivityForResult(enableBtIntent, 1618);
            }
        }
    }
}
