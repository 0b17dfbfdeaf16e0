/*
 * Result bean whose reData holds a list of rows.
 */
package com.garroren.robot.bean.my;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

public class MyCollectZhuanJiBean extends BaseResultBean {
    private MyCollectReData reData;

    public MyCollectReData getReData() {
        return reData;
    }

    public void setReData(MyCollectReData reData) {
        this.reData = reData;
    }

    public static class MyCollectReData {
        /**
         * rows has package access rather than private and stays null until setRows is called.
         */
        ArrayList<MyCollectZhuanJiRow> rows;

        public ArrayList<MyCollectZhuanJiRow> getRows() {
            return rows;
        }

        public void setRows(ArrayList<MyCollectZhuanJiRow> rows) {
            this.rows = rows;
        }
    }

    /**
     * This row type has no fields, so each row carries no data.
     */
    public static class MyCollectZhuanJiRow {

    }
}
