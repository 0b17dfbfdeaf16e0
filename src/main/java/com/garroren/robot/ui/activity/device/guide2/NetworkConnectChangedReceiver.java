/*
 * Turns Wi-Fi on/off broadcasts into WifiStateEvent posts on the default EventBus, logging every
 * state it receives. Only the fully disabled and fully enabled states are posted; transitional and
 * unknown states are only logged.
 */
package com.garroren.robot.ui.activity.device.guide2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.event.WifiStateEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        intent.getExtras();
        // Broadcasts with any other action pass through without logging or posting.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {

            // -1 is used when the extra is missing; it matches no case, so only the first log line
            // runs.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            LogUtils.debug("WIFI状态 "+wifiState);

            switch(wifiState){
                case WifiManager.WIFI_STATE_DISABLED:
                    LogUtils.debug("WIFI状态 :WIFI_STATE_DISABLED");
                    EventBus.getDefault().post(new WifiStateEvent(WifiManager.WIFI_STATE_DISABLED));
                    break;
                // No event is posted for the intermediate disabling and enabling states, so
                // subscribers hear of a change only once it finishes.
                case WifiManager.WIFI_STATE_DISABLING:
                    LogUtils.debug("WIFI状态 :WIFI_STATE_DISABLING");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    LogUtils.debug("WIFI状态 :WIFI_STATE_ENABLED");
                    EventBus.getDefault().post(new WifiStateEvent(WifiManager.WIFI_STATE_ENABLED));
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    LogUtils.debug("WIFI状态 :WIFI_STATE_ENABLING");
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    LogUtils.debug("WIFI状态 :WIFI_STATE_UNKNOWN");
                    break;
            }
        }
    }
}
