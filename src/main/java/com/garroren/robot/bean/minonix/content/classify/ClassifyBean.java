/*
 * Maps the albums-of-a-category answer on top of the BaseResultBean envelope. data holds
 * categories, a list of ClassifyItem, each giving an album's id, title and picture.
 */
package com.garroren.robot.bean.minonix.content.classify;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * Albums of a category (res/albums).
 */
public class ClassifyBean extends BaseResultBean {

    private ClassifyReData data;

    public ClassifyReData getData() {
        return data;
    }

    /**
     * Lets a caller swap in a different data block; the nested list has no setter.
     */
    public void setData(ClassifyReData data) {
        this.data = data;
    }

    public static class ClassifyReData {

        private ArrayList<ClassifyItem> categories;

        public ArrayList<ClassifyItem> getCategories() {
            return categories;
        }
    }

    public static class ClassifyItem {

        private String id;
        private String title;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
