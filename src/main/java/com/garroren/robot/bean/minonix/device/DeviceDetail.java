/*
 * Response bean that wraps one DeviceDetailBean as its data, alongside the fields inherited from
 * BaseResultBean.
 */
package com.garroren.robot.bean.minonix.device;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.robot.bean.minonix.device.item.DeviceDetailBean;

public class DeviceDetail extends BaseResultBean {

    DeviceDetailBean data;

    public DeviceDetailBean getData() {
        return data;
    }

    public void setData(DeviceDetailBean data) {
        this.data = data;
    }
}
