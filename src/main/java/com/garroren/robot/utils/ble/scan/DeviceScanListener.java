package com.garroren.robot.utils.ble.scan;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描监听器
 */

public interface DeviceScanListener {



    /**
     * 扫描结果回调
     * @param device 蓝牙对象
     * @param rssi 信号值
     * @param mBytes 广播信息
     */
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] mBytes);

}
