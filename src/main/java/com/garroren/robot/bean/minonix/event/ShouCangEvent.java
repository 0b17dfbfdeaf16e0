package com.garroren.robot.bean.minonix.event;

/**
 * Favourite state of the playing track changed. With type 1, str is the new favourite id, "0"
 * when it is no longer a favourite.
 */
public class ShouCangEvent {

    private boolean success;
    private int type;
    private String str;

    public ShouCangEvent(boolean success, int type, String str) {
        this.success = success;
        this.type = type;
        this.str = str;
    }

    public int getType() {
        return type;
    }

    public String getStr() {
        return str;
    }
}
