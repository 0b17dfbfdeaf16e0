/*
 * Maps the search history answer. data holds rows, and each HistoryItem carries one earlier search
 * word as search_key.
 */
package com.garroren.robot.bean.minonix.content.search;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * The user's search history from the app server (api/search/list).
 */
public class HistoryBean extends BaseResultBean {

    private HistoryData data;

    public HistoryData getData() {
        return data;
    }

    public static class HistoryData {

        /**
         * May be null when the answer has no rows, so readers check it before walking the list.
         */
        private ArrayList<HistoryItem> rows;

        public ArrayList<HistoryItem> getRows() {
            return rows;
        }
    }

    public static class HistoryItem {

        private String search_key;

        public String getSearch_key() {
            return search_key;
        }
    }
}
