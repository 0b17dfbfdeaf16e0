/*
 * Result bean for play records. data wraps a list of RecordRows, and each row holds ids, a name,
 * resource fields, time and length values, favorite info, availability and album details. All the
 * classes are plain holders with getter and setter pairs and no logic.
 */
package com.garroren.robot.bean.my;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

public class PlayRecordBean extends BaseResultBean {
    private PlayRecordData data;

    public PlayRecordData getData() {
        return data;
    }

    public void setData(PlayRecordData data) {
        this.data = data;
    }

    public static class PlayRecordData {
        /**
         * list stays null until setList is called, so readers should check it before iterating.
         */
        private ArrayList<RecordRows> list;

        public ArrayList<RecordRows> getList() {
            return list;
        }

        public void setList(ArrayList<RecordRows> list) {
            this.list = list;
        }
    }

    /**
     * Declared as a static nested class, so a row can be created without a PlayRecordBean
     * instance.
     */
    public static class RecordRows {
        private int id;
        private String name;
        private String res_id;
        private String res_db;
        /**
         * time is an int with no unit fixed here and defaults to 0.
         */
        private int time;
        /**
         * current_length and length are separate ints; nothing here keeps current_length at or
         * below length.
         */
        private int current_length;
        private int length;
        /**
         * fav_able is a boolean, yet its getter is named getFav_able rather than isFav_able.
         */
        private boolean fav_able;
        /**
         * favorite_id defaults to 0 when unset.
         */
        private int favorite_id;
        /**
         * available is an int rather than a boolean, and it is 0 when unset.
         */
        private int available;
        /**
         * album_id and album_img are independent fields; setting one does not update the other.
         */
        private int album_id;
        private String album_img;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setRes_id(String res_id) {
            this.res_id = res_id;
        }

        public String getRes_id() {
            return res_id;
        }

        public void setRes_db(String res_db) {
            this.res_db = res_db;
        }

        public String getRes_db() {
            return res_db;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getTime() {
            return time;
        }

        public void setCurrent_length(int current_length) {
            this.current_length = current_length;
        }

        public int getCurrent_length() {
            return current_length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getLength() {
            return length;
        }

        public void setFav_able(boolean fav_able) {
            this.fav_able = fav_able;
        }

        public boolean getFav_able() {
            return fav_able;
        }

        public void setFavorite_id(int favorite_id) {
            this.favorite_id = favorite_id;
        }

        public int getFavorite_id() {
            return favorite_id;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getAvailable() {
            return available;
        }

        public void setAlbum_id(int album_id) {
            this.album_id = album_id;
        }

        public int getAlbum_id() {
            return album_id;
        }

        public void setAlbum_img(String album_img) {
            this.album_img = album_img;
        }

        public String getAlbum_img() {
            return album_img;
        }
    }
}
