/*
 * Same shape as DevMoment: one maxid value kept as text.
 */
package com.garroren.robot.bean.minonix.device.item;

public class DevMsginfo {

    private String maxid;

    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }
}
