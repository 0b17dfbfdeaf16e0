package com.garroren.robot.bean.event;

/**
 * Carries one changed value to the pages showing it. type tells which: 2 nickname and 3 birthday
 * of the user, 4 nickname, 5 birthday, 7 gender and 8 avatar of the baby, 9 baby list changed,
 * 6 device name, and 7 with onLine the device name and its online state.
 */
public class StringEvent {

    private boolean success;
    private int type;
    private String str;
    private boolean onLine;

    public StringEvent(boolean success, int type, String str) {
        this.success = success;
        this.type = type;
        this.str = str;
    }

    public StringEvent(boolean success, int type, String str, boolean onLine) {
        this.success = success;
        this.type = type;
        this.str = str;
        this.onLine = onLine;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public String getStr() {
        return str;
    }

    public boolean isOnLine() {
        return onLine;
    }
}
