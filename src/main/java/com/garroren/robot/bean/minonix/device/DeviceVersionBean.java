package com.garroren.robot.bean.minonix.device;

import com.garroren.library.bean.BaseResultBean;

/**
 * Firmware version of the device. update_modules is whatever the platform lists as updatable;
 * null means no update is available.
 */
public class DeviceVersionBean extends BaseResultBean {

    private DeviceVersionData data;

    public DeviceVersionData getData() {
        return data;
    }

    public void setData(DeviceVersionData data) {
        this.data = data;
    }

    public static class DeviceVersionData {

        private String version;
        private Object update_modules;

        public String getVersion() {
            return version;
        }

        public Object getUpdate_modules() {
            return update_modules;
        }
    }
}
