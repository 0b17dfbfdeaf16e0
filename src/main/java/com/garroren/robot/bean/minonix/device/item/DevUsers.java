package com.garroren.robot.bean.minonix.device.item;

/**
 * One member of the device. manager marks the member who manages it.
 */
public class DevUsers {

    private String userid;
    private String name;
    private String headimg;
    private boolean manager;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
