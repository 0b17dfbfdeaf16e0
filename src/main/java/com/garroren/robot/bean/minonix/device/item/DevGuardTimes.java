package com.garroren.robot.bean.minonix.device.item;

/**
 * guard_times part of the device detail. The app reads none of its values.
 */
public class DevGuardTimes {
}
