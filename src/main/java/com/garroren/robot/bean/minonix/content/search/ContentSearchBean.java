/*
 * Maps a search answer on top of the BaseResultBean envelope. data holds resources, one
 * ContentSearchSingleItem per found track.
 */
package com.garroren.robot.bean.minonix.content.search;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * Tracks found by a search (res/search); cid is the album of each track.
 */
public class ContentSearchBean extends BaseResultBean {

    private ContentSearchData data;

    public ContentSearchData getData() {
        return data;
    }

    /**
     * Replaces the whole data block; the resources list inside has no setter.
     */
    public void setData(ContentSearchData data) {
        this.data = data;
    }

    public static class ContentSearchData {

        private ArrayList<ContentSearchSingleItem> resources;

        public ArrayList<ContentSearchSingleItem> getResources() {
            return resources;
        }
    }

    public static class ContentSearchSingleItem {

        /**
         * All five fields are strings, ids included, so a missing one reads as null and comparing
         * ids means comparing text.
         */
        private String id;
        private String name;
        private String content;
        private String cid;
        private String fid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCid() {
            return cid;
        }

        public String getFid() {
            return fid;
        }
    }
}
