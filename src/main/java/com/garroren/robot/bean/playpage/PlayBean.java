/*
 * Response bean with a reData field whose nested class declares nothing, so it carries only the
 * inherited result fields.
 */
package com.garroren.robot.bean.playpage;

import com.garroren.library.bean.BaseResultBean;

public class PlayBean extends BaseResultBean {
    private PlayReData reData;

    public PlayReData getReData() {
        return reData;
    }

    public void setReData(PlayReData reData) {
        this.reData = reData;
    }

    public static class PlayReData{
        
    }
}
