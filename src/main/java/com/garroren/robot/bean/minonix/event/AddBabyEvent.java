package com.garroren.robot.bean.minonix.event;

/**
 * Posted after a baby was added. With type 1, str is "nickname/gender/birthday".
 */
public class AddBabyEvent {

    private boolean success;
    private int type;
    private String str;

    public AddBabyEvent(boolean success, int type, String str) {
        this.success = success;
        this.type = type;
        this.str = str;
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
}
