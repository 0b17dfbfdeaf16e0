/*
 * Maps the content index answer: data holds the modules, and each module's categories list carries
 * its entries. Unlike most answer classes here, it does not extend BaseResultBean, so it has no
 * result or message of its own. Readers walk data, then modules, then each module's categories,
 * and any level may be null.
 */
package com.garroren.robot.bean.minonix.content;

import java.util.ArrayList;

/**
 * Content index (res/index): the modules shown on the home and content pages.
 */
public class ContentIndexBean {

    private ContentIndexReData data;

    public ContentIndexReData getData() {
        return data;
    }

    /**
     * The only setter in this file, so data can be replaced while modules and their entries stay
     * read-only.
     */
    public void setData(ContentIndexReData data) {
        this.data = data;
    }

    public static class ContentIndexReData {

        private ArrayList<ContentItemBean> modules;

        public ArrayList<ContentItemBean> getModules() {
            return modules;
        }
    }

    /**
     * One module of the index. attr is "banner", "cls" (category row) or "mod" (album module).
     */
    public static class ContentItemBean {

        private String id;
        private String attr;
        private String title;
        private String description;
        private String icon;
        /**
         * Keeps the name categories whatever the attr, so the same list carries banner pages,
         * category slots or albums depending on attr.
         */
        private ArrayList<ContentItemRowBean> categories;

        public String getId() {
            return id;
        }

        public String getAttr() {
            return attr;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public ArrayList<ContentItemRowBean> getCategories() {
            return categories;
        }
    }

    /**
     * One entry of a module: a banner page, a category or an album.
     */
    public static class ContentItemRowBean {

        private String id;
        private String act;
        private String title;
        private String thumb;
        private String img;
        /**
         * A primitive, so it reads false when the entry has no hots value.
         */
        private boolean hots;
        private String content;
        private String name;
        private String description;

        public String getId() {
            return id;
        }

        public String getAct() {
            return act;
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

        public boolean isHots() {
            return hots;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
