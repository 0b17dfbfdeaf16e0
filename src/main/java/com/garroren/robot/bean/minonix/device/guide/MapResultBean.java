package com.garroren.robot.bean.minonix.device.guide;

import com.garroren.library.bean.BaseResultBean;

/**
 * Bind state polled after the Wi-Fi setup. result "success" means the device is online under
 * mainctl (its id); binded tells whether it has a manager, firstBinded whether this user just
 * became it, and bindtel is the manager's phone.
 */
public class MapResultBean extends BaseResultBean {

    private MapResultData data;

    public MapResultData getData() {
        return data;
    }

    public void setData(MapResultData data) {
        this.data = data;
    }

    public static class MapResultData {

        private String result;
        private String mainctl;
        private boolean binded;
        private boolean firstBinded;
        private String bindtel;

        public String getResult() {
            return result;
        }

        public String getMainctl() {
            return mainctl;
        }

        public boolean isBinded() {
            return binded;
        }

        public boolean isFirstBinded() {
            return firstBinded;
        }

        public String getBindtel() {
            return bindtel;
        }
    }
}
