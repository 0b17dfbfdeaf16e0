/*
 * Runs Bluetooth LE scans for listeners through a static map from each DeviceScanListener to the
 * LeScanCallback made for it. startScan registers a callback and starts the adapter scan, and
 * stopScan2 removes the entry and stops that scan. The map is static, so it is shared by all
 * instances and by calls made without one; an instance holds only the application context, its
 * BluetoothManager and an idle state.
 */
package com.garroren.robot.utils.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.garroren.robot.utils.ble.client.compat.BleFeatures;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LeScanner {

    public static int STATE_IDLE;
    public static int STATE_ACTIVE;
    public static int STATE_PAUSED;

    static {
        // Both branches set the same values, so the states are 0, 1 and 2 whether or not
        // BleFeatures reports support.
        if (BleFeatures.isSupported()){
            STATE_IDLE = 0;
            STATE_ACTIVE = 1;
            STATE_PAUSED = 2;
        }else{
            STATE_IDLE = 0;
            STATE_ACTIVE = 1;
            STATE_PAUSED = 2;
        }
    }

    private int state;
    private final Object lock = new Object();
    private Context context;
    private BluetoothManager bluetoothManager;
    private final List<Object> devices;
    private static final Map<DeviceScanListener, Object> callbacks = new HashMap<>();

    public LeScanner(Context context) {
        // Keeping the application context rather than the caller's means a passed-in activity is
        // not held.
        this.context = context.getApplicationContext();
        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        devices = new LinkedList<>();
        state = STATE_IDLE;
    }


    BluetoothGattService  service = null;
    BluetoothGattCharacteristic notifyCharacteristic = null;
    BluetoothGattCharacteristic writeCharacteristic = null;

    public static boolean startScan(@NonNull final DeviceScanListener listener) {
        Object callback =  callbacks.get(listener);
        // A listener that is already registered gets false and no second scan.
        if (callback != null) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        callback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // Results are passed on only while the listener is still in the map, so results
                // that arrive after stopScan2 removed it are dropped.
                if (callbacks.get(listener) != null) {
                    listener.onDeviceFound(device, rssi, scanRecord);
                }
            }
        };
        callbacks.put(listener, callback);
        boolean started = adapter.startLeScan(((BluetoothAdapter.LeScanCallback) callback));
        // A failed start removes the entry, so the same listener can try again.
        if (!started) {
            callbacks.remove(listener);
        }
        return started;
    }

    public static void stopScan2(@NonNull DeviceScanListener listener) {
        Object callback = callbacks.remove(listener);
        if (callback == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // On API 21 and later a stored ScanCallback is stopped through the BluetoothLeScanner; any
        // other callback goes to stopLeScan.
        if (Build.VERSION.SDK_INT >= 21) {
            if (callback instanceof ScanCallback) {
                adapter.getBluetoothLeScanner().stopScan((ScanCallback) callback);

            } else {
                adapter.stopLeScan(((BluetoothAdapter.LeScanCallback) callback));
            }
        } else {
            adapter.stopLeScan(((BluetoothAdapter.LeScanCallback) callback));
        }
    }

}
