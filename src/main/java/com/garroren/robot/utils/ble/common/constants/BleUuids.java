package com.garroren.robot.utils.ble.common.constants;

import java.util.UUID;

/**
 * UUIDs of the robot's Wi-Fi configuration service (the robots advertise as "BLUFI..."). The app
 * writes request frames to the write characteristic and reads the robot's replies as
 * notifications of the notify characteristic; BleProtocolClient describes the frames.
 */
public final class BleUuids {

    public static final UUID SERVICE_UUID =
            UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");

    public static final UUID WRITE_CHARACTERISTIC_UUID =
            UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    public static final UUID NOTIFY_CHARACTERISTIC_UUID =
            UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    private BleUuids() {
    }
}
