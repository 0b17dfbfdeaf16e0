package com.garroren.robot.utils.ble.client;

import com.garroren.robot.utils.device.info.DeviceStatus;
import com.garroren.robot.utils.device.info.VersionInfo;
import com.garroren.robot.utils.device.info.WifiInfo2;

import java.util.List;

/**
 * Results of a BleProtocolClient. The methods run on the Bluetooth binder thread that delivered
 * the GATT event. status is BluetoothGatt.GATT_SUCCESS, or another GATT status when the write
 * failed or the message could not be read.
 */
public abstract class BleCallback {

    /**
     * The last frame of a Wi-Fi config message (type 1) was written, or writing it failed.
     */
    public abstract void onConfigPosted(BleProtocolClient client, int status);

    public abstract void onDeviceStatus(BleProtocolClient client, int status, DeviceStatus deviceStatus);

    public abstract void onScanResult(BleProtocolClient client, int status, List<WifiInfo2> scanResult);

    public abstract void onVersion(BleProtocolClient client, int status, VersionInfo versionInfo);

    public abstract void onCustomData(BleProtocolClient client, int status, byte[] data);

    /**
     * errCode is the code of an error message (type 6) from the robot, or
     * BleProtocolClient.ERROR_BAD_FRAME when a received frame could not be read.
     */
    public abstract void onError(BleProtocolClient client, int errCode);

    /**
     * Sees every complete message before it is parsed; packet is the message content without
     * frame headers. Returning true means it was handled here and the typed callback is skipped.
     */
    public boolean onReceive(BleProtocolClient client, int status, int sequence, byte[] packet) {
        return false;
    }
}
