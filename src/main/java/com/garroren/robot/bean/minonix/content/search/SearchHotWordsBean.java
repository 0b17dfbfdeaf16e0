/*
 * Maps the hot words answer on top of the BaseResultBean envelope. data holds hotWords, a plain
 * list of strings with no per-word fields.
 */
package com.garroren.robot.bean.minonix.content.search;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * Hot search words (res/hotwords).
 */
public class SearchHotWordsBean extends BaseResultBean {

    private HotWordsBean data;

    public HotWordsBean getData() {
        return data;
    }

    public void setData(HotWordsBean data) {
        this.data = data;
    }

    public static class HotWordsBean {

        private ArrayList<String> hotWords;

        public ArrayList<String> getHotWords() {
            return hotWords;
        }
    }
}
