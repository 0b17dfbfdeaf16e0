package com.garroren.robot.bean.minonix.content.zhuanji;

/**
 * Row models of the album detail lists, copied by the adapters from ZhuanJiDetailBean: one title
 * row, then one row per track.
 */
public class ZhuanJiDetailData {

    /**
     * Album header: itemNum is the number of tracks, favorites the album's favourite id ("0" when
     * it is not one).
     */
    public static class ZhuanJiTitle {

        private String zjId;
        private String zjName;
        private String zjImg;
        private String itemNum;
        private String favorites;

        public ZhuanJiTitle(String zjId, String zjName, String zjImg, String itemNum, String favorites) {
            this.zjId = zjId;
            this.zjName = zjName;
            this.zjImg = zjImg;
            this.itemNum = itemNum;
            this.favorites = favorites;
        }

        public String getZjName() {
            return zjName;
        }

        public String getZjImg() {
            return zjImg;
        }

        public String getItemNum() {
            return itemNum;
        }

        public String getFavorites() {
            return favorites;
        }
    }

    /**
     * One track row with the fields of ZhuanJiDetailBean.ZhuanJiItem; fid is "0" when the track
     * is not a favourite.
     */
    public static class ZhuanJiItem {

        private String id;
        private String source;
        private String sort;
        private String nick_name;
        private String rbk_url;
        private String type;
        private String length;
        private String size;
        private String score;
        private String fid;
        private String src;
        private String name;
        private String content;

        public ZhuanJiItem(String id, String source, String sort, String nick_name, String rbk_url,
                           String type, String length, String size, String score, String fid,
                           String src, String name, String content) {
            this.id = id;
            this.source = source;
            this.sort = sort;
            this.nick_name = nick_name;
            this.rbk_url = rbk_url;
            this.type = type;
            this.length = length;
            this.size = size;
            this.score = score;
            this.fid = fid;
            this.src = src;
            this.name = name;
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }
    }
}
