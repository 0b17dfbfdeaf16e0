/*
 * Holds the reply of an album listing: the BaseResultBean part plus data, which wraps the
 * categories list of ZhuanJiItem rows. Each item value, total included, is kept as a string, so a
 * caller that needs a number must parse it. The item fields have no setters in this class.
 */
package com.garroren.robot.bean.minonix.content.zhuanji;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * Albums of a category or sub-category. act "tag" opens the album, "cate" its
 * sub-categories; pid is the parent category.
 */
public class ZhuanJiListBean extends BaseResultBean {

    /**
     * Null until setData is called or the object is filled, so callers must check getData before
     * reading categories.
     */
    private ZhuanJiReData data;

    public ZhuanJiReData getData() {
        return data;
    }

    public void setData(ZhuanJiReData data) {
        this.data = data;
    }

    public static class ZhuanJiReData {

        private ArrayList<ZhuanJiItem> categories;

        /**
         * Returns the list itself, not a copy, so changes a caller makes to it also change this
         * bean.
         */
        public ArrayList<ZhuanJiItem> getCategories() {
            return categories;
        }
    }

    public static class ZhuanJiItem {

        private String id;
        private String title;
        private String thumb;
        private String img;
        private String act;
        private String pid;
        private String total;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getImg() {
            return img;
        }

        public String getAct() {
            return act;
        }

        public String getPid() {
            return pid;
        }

        public String getTotal() {
            return total;
        }
    }
}
