/*
 * Response bean for the device list; its nested data holds the devices as DeviceBean entries.
 */
package com.garroren.robot.bean.minonix.device;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.robot.bean.minonix.device.item.DeviceBean;

import java.util.ArrayList;

public class DeviceListBean extends BaseResultBean {

    private DeviceListData data;

    public DeviceListData getData() {
        return data;
    }

    public void setData(DeviceListData data) {
        this.data = data;
    }

    public static class DeviceListData {
        /**
         * Despite the name, each entry is a whole DeviceBean, not just an id; the list stays null
         * until it is set.
         */
        private ArrayList<DeviceBean> mcids;

        public ArrayList<DeviceBean> getMcids() {
            return mcids;
        }

        public void setMcids(ArrayList<DeviceBean> mcids) {
            this.mcids = mcids;
        }

    }
}
