/*
 * Maps an album's track list on top of the BaseResultBean envelope. data holds the album picture,
 * the track count, the album's favourite state, and a list with one ZhuanJiItem per track.
 * ZhuanJiDetailData copies these values into its title and track rows. Its ZhuanJiItem constructor
 * takes the same thirteen track fields in the same order.
 */
package com.garroren.robot.bean.minonix.content.zhuanji;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

/**
 * Tracks of an album (res/tracks). In each track content is the play URL, source the
 * resource index sent back when adding a favourite, fid the favourite id ("0" when not one).
 */
public class ZhuanJiDetailBean extends BaseResultBean {

    private ZhuanJiData data;

    public ZhuanJiData getData() {
        return data;
    }

    public void setData(ZhuanJiData data) {
        this.data = data;
    }

    public static class ZhuanJiData {

        private String img;
        /**
         * count and favorites arrive as strings, matching the itemNum and favorites arguments of
         * ZhuanJiDetailData.ZhuanJiTitle.
         */
        private String count;
        private String favorites;
        private ArrayList<ZhuanJiItem> list;

        public String getImg() {
            return img;
        }

        public String getCount() {
            return count;
        }

        public String getFavorites() {
            return favorites;
        }

        public ArrayList<ZhuanJiItem> getList() {
            return list;
        }
    }

    public static class ZhuanJiItem {

        private String id;
        private String source;
        private String sort;
        private String nick_name;
        private String rbk_url;
        private String type;
        /**
         * length and size are strings here, while MessageBody keeps its length and size as ints.
         */
        private String length;
        private String size;
        private String score;
        private String fid;
        private String src;
        private String name;
        private String content;

        public String getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public String getSort() {
            return sort;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRbk_url() {
            return rbk_url;
        }

        public String getType() {
            return type;
        }

        public String getLength() {
            return length;
        }

        public String getSize() {
            return size;
        }

        public String getScore() {
            return score;
        }

        public String getFid() {
            return fid;
        }

        /**
         * The only setter on a track, so fid is the one field that can change after parsing. For
         * example, it can take the new favourite id handed back when the track is added.
         */
        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getSrc() {
            return src;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
