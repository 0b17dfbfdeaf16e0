/*
 * Holds one page of favourite rows as data.list of MyCollectSingleRow, each row made of string ids
 * and titles. The rows have getters only, while the whole data can be replaced through setData.
 */
package com.garroren.robot.bean.my;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * One page of the user's favourite tracks: rid is the track, cid and cname its album.
 */
public class MyCollectSingleBean extends BaseResultBean {

    /**
     * Null until it is set or filled, so getData can return null and callers must check it.
     */
    private MyCollectData data;

    public MyCollectData getData() {
        return data;
    }

    public void setData(MyCollectData data) {
        this.data = data;
    }

    public static class MyCollectData {

        private ArrayList<MyCollectSingleRow> list;

        public ArrayList<MyCollectSingleRow> getList() {
            return list;
        }
    }

    /**
     * rid and cid are text, so ids must be compared with equals, not ==.
     */
    public static class MyCollectSingleRow {

        private String rid;
        private String cid;
        private String title;
        private String cname;

        public String getRid() {
            return rid;
        }

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getCname() {
            return cname;
        }
    }
}
