package com.garroren.robot.bean.minonix.play;

/**
 * What the device is playing. status is "start", "pause", "stop" or "reading", mode "1" to "4".
 * In the content, id and catid are numeric text and fid is the favourite id, "0" when the track is
 * not a favourite.
 */
public class PlayInfo {

    private String status;
    private String mode;
    private PlayInfoExtra extras;

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }

    public PlayInfoExtra getExtras() {
        return extras;
    }

    public static class PlayInfoExtra {

        private PlayInfoContent content;

        public PlayInfoContent getContent() {
            return content;
        }
    }

    public static class PlayInfoContent {

        private String id;
        private String title;
        private String catid;
        private String cname;
        private String img_large;
        private String fid;
        private boolean fav_able;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCatid() {
            return catid;
        }

        public String getCname() {
            return cname;
        }

        public String getImg_large() {
            return img_large;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public boolean isFav_able() {
            return fav_able;
        }
    }
}
