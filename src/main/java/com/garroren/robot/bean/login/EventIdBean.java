package com.garroren.robot.bean.login;

import com.garroren.library.bean.BaseResultBean;

/**
 * Answer of api/geteventid: the event id the SMS code request must carry.
 */
public class EventIdBean extends BaseResultBean {

    private EventIdData data;

    public EventIdData getData() {
        return data;
    }

    public static class EventIdData {

        private String event_id;

        public String getEvent_id() {
            return event_id;
        }
    }
}
