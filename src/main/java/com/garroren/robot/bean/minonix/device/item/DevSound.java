/*
 * Holds two sound settings: a notifyvoice string and a nodisturb flag, which is read through
 * isNodisturb.
 */
package com.garroren.robot.bean.minonix.device.item;

public class DevSound {

    private String notifyvoice;
    private boolean nodisturb;

    /**
     * Returns false when the flag was never set, because that is the default for a boolean field.
     */
    public boolean isNodisturb() {
        return nodisturb;
    }

    public void setNodisturb(boolean nodisturb) {
        this.nodisturb = nodisturb;
    }

    public String getNotifyvoice() {
        return notifyvoice;
    }

    public void setNotifyvoice(String notifyvoice) {
        this.notifyvoice = notifyvoice;
    }
}
