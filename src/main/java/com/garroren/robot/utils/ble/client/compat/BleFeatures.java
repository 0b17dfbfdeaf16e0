package com.garroren.robot.utils.ble.client.compat;

import android.os.Build;

/**
 * What the running Android version offers for BLE. The same checks were named
 * ble.device.feature.BleFeatures in LeScanner; both callers use this class.
 */
public final class BleFeatures {

    private BleFeatures() {
    }

    /**
     * BLE scanning and GATT client calls exist from Android 4.3 (API 18).
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * connectGatt with a transport argument (BluetoothDevice.TRANSPORT_LE) exists from API 23.
     */
    public static boolean isLeTransportSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * BluetoothGatt.requestMtu and requestConnectionPriority exist from API 21.
     */
    public static boolean isMtuRequestSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
