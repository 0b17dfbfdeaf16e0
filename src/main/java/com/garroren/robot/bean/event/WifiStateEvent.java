package com.garroren.robot.bean.event;

/**
 * Wi-Fi adapter state change; state is a WifiManager.WIFI_STATE_* value.
 */
public class WifiStateEvent {

    private int state;

    public WifiStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
