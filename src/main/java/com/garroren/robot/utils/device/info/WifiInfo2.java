/*
 * Holds Wi-Fi details set one at a time; toString prints ssid and rssi, so ssid home with rssi -60
 * gives "ssid: home, rssi: -60", and an unset ssid prints null.
 */
package com.garroren.robot.utils.device.info;

import java.util.Locale;

public class WifiInfo2 {

    private String ssid;
    private int rssi;
    private int channel;


    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "ssid: %s, rssi: %d", ssid, rssi);
    }
}
