/*
 * Response bean for an alarm list: the result fields inherited from BaseResultBean, plus a nested
 * data object with a total and the list of alarms.
 */
package com.garroren.robot.bean.minonix.device;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

public class AlarmListBean extends BaseResultBean {

    private AlarmListData data;

    public AlarmListData getData() {
        return data;
    }

    public void setData(AlarmListData data) {
        this.data = data;
    }

    public static class AlarmListData {

        /**
         * Kept as text, so callers must parse it; nothing here ties it to the size of alarms.
         */
        private String total;
        private ArrayList<AlarmsBeans> alarms;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ArrayList<AlarmsBeans> getAlarms() {
            return alarms;
        }

        public void setAlarms(ArrayList<AlarmsBeans> alarms) {
            this.alarms = alarms;
        }

    }
}
