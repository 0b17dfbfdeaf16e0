package com.garroren.robot.bean.minonix.device;

/**
 * One alarm of the device. type -128 is the automatic shutdown; timer is the time in seconds
 * since midnight; status 1 means switched on.
 */
public class AlarmsBeans {

    private int type;
    private int status;
    private int timer;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getTimer() {
        return timer;
    }
}
