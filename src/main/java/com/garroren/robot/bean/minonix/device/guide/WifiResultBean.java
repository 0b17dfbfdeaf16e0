/*
 * Response bean whose nested data carries a single string named file.
 */
package com.garroren.robot.bean.minonix.device.guide;

import com.garroren.robot.bean.minonix.MinonixResultBean;

/**
 * Extends MinonixResultBean rather than the BaseResultBean the other beans here use.
 */
public class WifiResultBean extends MinonixResultBean {

    private WifiData data;

    public WifiData getData() {
        return data;
    }

    public void setData(WifiData data) {
        this.data = data;
    }

    public static class WifiData {

        /**
         * Package-private, so code in this package can set it directly as well as through setFile.
         */
        String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
