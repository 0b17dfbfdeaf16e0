/*
 * Presenter for the Bluetooth pairing step. Its bondReceiver reacts to discovery and bond-state
 * broadcasts. Each found device is stored and handed to a new ConnectThread, which stops discovery
 * and tries, on its own thread, an RFCOMM connection to the device's first advertised service
 * UUID. Bond-state changes are only logged. setActivity must be called before goToHelp, which
 * needs the activity to start the help screen.
 */
package com.garroren.robot.ui.mvp.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelUuid;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.device.guide1.help.HelpActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlExtraView;
import com.garroren.robot.utils.BluetoothUtils;

import fragmentation.SupportFragment;

import java.io.IOException;

public class BluetoothPairPresenter extends BasePresenter<DeviceControlExtraView> {

    private Activity activity;
    /**
     * Replaced on every ACTION_FOUND broadcast. Threads started earlier are not stopped and keep
     * running on their own.
     */
    private ConnectThread connectThread;
    /**
     * Set by both broadcast branches, so it holds whichever device the latest handled broadcast
     * named.
     */
    private BluetoothDevice device;

    public BluetoothPairPresenter(SupportFragment fragment, UserApi http) {
        super(fragment, http);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing here registers this receiver, so it only sees the actions its holder registers it
     * for. It first logs each extra key and value of the broadcast, then branches on the action.
     */
    public final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            Object[] objs = bundle.keySet().toArray();
            LogUtils.debugLog("Action : " + action);
            for (int i = 0; i < objs.length; i++) {
                String s = objs[i].toString();
                LogUtils.debugLog("蓝牙信息>>> " + s + " : " + bundle.get(s));
            }

            // 搜索到蓝牙设备后进行连接
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LogUtils.debugLog("连接到的蓝牙设备信息>>> addr : " + device.getAddress() +
                        " name: " + device.getName() +
                        " state : " + device.getBondState() +
                        " type : " + device.getType() +
                        " uuid ：" + (device.getUuids() != null ? device.getUuids().toString() : "null..."));

                // 尝试建立Socket
                connectThread = new ConnectThread(device);
                connectThread.start();
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the three standard bond states are logged. Any other value falls through
                // the switch with no output.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDED:
                        LogUtils.debugLog("完成配对......");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        LogUtils.debugLog("正在配对......");
                        break;
                    case BluetoothDevice.BOND_NONE:
                        LogUtils.debugLog("取消配对......");
                        break;
                }
            }
        }
    };

    /**
     * Runs one connection attempt off the main thread, because BluetoothSocket.connect blocks
     * until it either succeeds or fails.
     */
    private class ConnectThread extends Thread {
        private BluetoothDevice device;
        private BluetoothSocket socket = null;

        public ConnectThread(BluetoothDevice device) {
            this.device = device;

            // create bluetooth socket
            try {
                // Only the first cached UUID is tried. With no UUIDs, or on an IOException, the
                // socket stays null and run does nothing beyond cancelling discovery.
                ParcelUuid[] uuids = device.getUuids();
                if (uuids != null && uuids.length > 0) {
                    socket = device.createRfcommSocketToServiceRecord(uuids[0].getUuid());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // 取消扫描工作
            BluetoothUtils.cancelDiscovery();

            // Discovery is stopped before this check, because an active scan slows a connect
            // attempt. It is stopped even when no socket could be made.
            if (socket == null) {
                return;
            }

            try {
                socket.connect();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.debugLog("蓝牙socket connect error ...");
                // A failed connect closes the socket and ends the thread. No retry is made.
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    LogUtils.debugLog("蓝牙socket close error ...");
                }
                return;
            }

            // On success the open socket is held only by this thread object.
            LogUtils.debugLog("蓝牙socket 连接成功！！！");
        }
    }
    //end class ConnectThread

    public void goToHelp() {
        Intent helpIt = new Intent(activity, HelpActivity.class);
        helpIt.putExtra("help_type", 1);
        activity.startActivity(helpIt);
    }
}
