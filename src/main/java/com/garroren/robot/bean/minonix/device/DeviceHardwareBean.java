package com.garroren.robot.bean.minonix.device;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * Hardware facts of the device as key/value pairs, e.g. key "IP" or "MAC" with its value in val.
 */
public class DeviceHardwareBean extends BaseResultBean {

    private DeviceHardwareData data;

    public DeviceHardwareData getData() {
        return data;
    }

    public void setData(DeviceHardwareData data) {
        this.data = data;
    }

    public static class DeviceHardwareData {

        private ArrayList<DeviceHardwareItem> list;

        public ArrayList<DeviceHardwareItem> getList() {
            return list;
        }
    }

    public static class DeviceHardwareItem {

        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }
}
