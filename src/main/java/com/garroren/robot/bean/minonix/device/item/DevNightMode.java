package com.garroren.robot.bean.minonix.device.item;

/**
 * nightmode part of the device detail. The app reads none of its values.
 */
public class DevNightMode {
}
