package com.garroren.robot.bean.chat;

/**
 * Row models of the chat list, built by MessageAdapter from MessageItemBean. sendType is "1" for
 * own messages and "2" for others, type "1" text and "2" voice, created_at the send time in
 * seconds. showTime and setTime keep the time header decided when the row was first bound.
 */
public class MessageData {

    /**
     * What every chat row holds.
     */
    public static class Row {

        private String id;
        private String sendType;
        private String content;
        private String type;
        private String created_at;
        private String name;
        private String img;
        private String userType;
        private String showTime;
        private int length;
        private int size;
        private boolean setTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isSetTime() {
            return setTime;
        }

        public void setSetTime(boolean setTime) {
            this.setTime = setTime;
        }
    }

    /**
     * Own text message row.
     */
    public static class MineTextData extends Row {
    }

    /**
     * Own voice message row.
     */
    public static class MineAudioData extends Row {
    }

    /**
     * Text message row from another member or the device.
     */
    public static class OtherTextData extends Row {
    }

    /**
     * Voice message row from another member or the device; read is 0 until played.
     */
    public static class OtherAudioData extends Row {

        private int read;

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }
    }
}
