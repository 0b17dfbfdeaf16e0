/*
 * Maps the user's album list on top of the BaseResultBean envelope. data holds categories, one
 * Categories object per album.
 */
package com.garroren.robot.bean.minonix.content.customzj;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * The user's own albums (res/custom/list); total is the number of tracks.
 */
public class CustomAlbumBean extends BaseResultBean {

    private CustomAlbumData data;

    public CustomAlbumData getData() {
        return data;
    }

    public void setData(CustomAlbumData data) {
        this.data = data;
    }

    public static class CustomAlbumData {

        private ArrayList<Categories> categories;

        public ArrayList<Categories> getCategories() {
            return categories;
        }
    }

    public static class Categories {

        /**
         * id and total are ints, unlike the string ids of the other content answers, so a missing
         * value reads as 0 rather than null.
         */
        private int id;
        private String title;
        private int total;
        private String img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public String getImg() {
            return img;
        }
    }
}
