/*
 * Holds one mutable on/off flag, set at construction and read or written directly afterwards.
 */
package com.garroren.robot.ui.activity.findimg.state;

public class FindImgState {
    public boolean enabled;


    public FindImgState(boolean enabled) {
        this.enabled = enabled;
    }

}
