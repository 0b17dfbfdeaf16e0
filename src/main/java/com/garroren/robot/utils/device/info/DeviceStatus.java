package com.garroren.robot.utils.device.info;

import com.garroren.robot.utils.ble.status.StatusBits;

import java.util.Locale;

/**
 * State the robot reports over BLE: its status bits and the SSID it is connected to (empty when
 * none).
 */
public class DeviceStatus {

    private final StatusBits.StatusFlags flags;
    private final String ssid;

    public DeviceStatus(StatusBits.StatusFlags flags, String ssid) {
        this.flags = flags;
        this.ssid = ssid;
    }

    public String getDescription() {
        return String.format(Locale.ENGLISH, "ready: %b, busy: %b, faulted: %b, ssid: %s",
                flags.isReady(), flags.isBusy(), flags.isFaulted(), ssid);
    }
}
