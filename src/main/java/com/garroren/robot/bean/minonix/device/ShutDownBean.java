/*
 * Response bean whose data is one AlarmsBeans entry, the same element type that AlarmListBean
 * keeps in its list.
 */
package com.garroren.robot.bean.minonix.device;

import com.garroren.library.bean.BaseResultBean;

public class ShutDownBean extends BaseResultBean {

    private AlarmsBeans data;

    public AlarmsBeans getData() {
        return data;
    }

    public void setData(AlarmsBeans data) {
        this.data = data;
    }
}
