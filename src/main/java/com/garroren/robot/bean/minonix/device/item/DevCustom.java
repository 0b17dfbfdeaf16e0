/*
 * Holds a device's custom values as plain fields: a logo string, a nickname and a list of network
 * types.
 */
package com.garroren.robot.bean.minonix.device.item;

import java.util.ArrayList;

public class DevCustom {

    private String devLogo;
    private String nickName;
    /**
     * A list, so several network types can be present; it is null until set, not empty.
     */
    private ArrayList<String> netType;

    public String getDevLogo() {
        return devLogo;
    }

    public void setDevLogo(String devLogo) {
        this.devLogo = devLogo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ArrayList<String> getNetType() {
        return netType;
    }

    public void setNetType(ArrayList<String> netType) {
        this.netType = netType;
    }
}
