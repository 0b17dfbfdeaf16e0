/*
 * Holds the row models of the content index lists, each built empty and filled one setter at a
 * time. Going by the module kinds named in ContentItemBean, banner entries fit BannerData pages
 * under a BannerDatas marker. Category entries fit CategoryData slots grouped into CategoryDatas
 * rows, and an album module fits a ZhuanJiTitleData whose items are ZhuanJiData. CustomImgData
 * takes the custom picture.
 */
package com.garroren.robot.bean.minonix.content;

import java.util.ArrayList;

/**
 * Row models of the content index lists, built by the adapters from ContentIndexBean modules.
 */
public class ContentAdapterData {

    /**
     * One banner page. act "tag" opens the album id, "url" opens the web page in content.
     */
    public static class BannerData {

        /**
         * Same nine fields, in the same order, as ContentIndexBean.ContentItemRowBean, so a banner
         * entry is copied into a page one setter per getter.
         */
        private String id;
        private String act;
        private String title;
        private String thumb;
        private String img;
        /**
         * Stays false until setHots copies the entry's flag.
         */
        private boolean hots;
        private String content;
        private String name;
        private String description;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setHots(boolean hots) {
            this.hots = hots;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Marks the banner row; its pages are kept by the adapter.
     */
    public static class BannerDatas {
    }

    /**
     * One category slot of a category row.
     */
    public static class CategoryData {

        private String id;
        private String title;
        private String description;
        private String img;
        private String act;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * act is stored exactly as received; nothing here limits it to "tag" or "url".
         */
        public void setAct(String act) {
            this.act = act;
        }
    }

    /**
     * A row of up to four categories.
     */
    public static class CategoryDatas {

        /**
         * Null until setCategoryies is called. The getter hands out this same list, so a caller
         * that changes it changes the row.
         */
        private ArrayList<CategoryData> categoryies;

        public ArrayList<CategoryData> getCategoryies() {
            return categoryies;
        }

        public void setCategoryies(ArrayList<CategoryData> categoryies) {
            this.categoryies = categoryies;
        }
    }

    /**
     * The custom picture row and the web page it opens.
     */
    public static class CustomImgData {

        /**
         * Mirrors CustomImgBean.CustomImgData field for field, so the home page picture answer can
         * be copied straight across.
         */
        private String id;
        private String title;
        private String action_img;
        private String web_url;

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAction_img() {
            return action_img;
        }

        public void setAction_img(String action_img) {
            this.action_img = action_img;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }

    /**
     * One album of a module. classify is the title of the module it belongs to.
     */
    public static class ZhuanJiData {

        /**
         * id, title, description, img, thumb and act match fields of one ContentItemRowBean of an
         * album module; classify is the one field not taken from the entry.
         */
        private String id;
        private String title;
        private String description;
        private String img;
        private String thumb;
        private String act;
        private String classify;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getClassify() {
            return classify;
        }

        /**
         * Any string is accepted, including null when the module has no title. Nothing here ties
         * the row back to a ZhuanJiTitleData.
         */
        public void setClassify(String classify) {
            this.classify = classify;
        }
    }

    /**
     * Title row of a module with the albums shown under it.
     */
    public static class ZhuanJiTitleData {

        /**
         * id, title, description and icon match the same-named fields of
         * ContentIndexBean.ContentItemBean. attr and categories are not kept; the module's entries
         * become items instead.
         */
        private String id;
        private String title;
        private String description;
        private String icon;
        /**
         * Null until setItems is called. Like CategoryDatas, the getter returns the stored list
         * itself rather than a copy.
         */
        private ArrayList<ZhuanJiData> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public ArrayList<ZhuanJiData> getItems() {
            return items;
        }

        public void setItems(ArrayList<ZhuanJiData> items) {
            // Replaces the whole list reference; rows already handed out by getItems keep pointing
            // at the old list.
            this.items = items;
        }
    }
}
