/*
 * Wraps the profile part of a BaseResultBean reply in MyBaseMsgData. data has no setter, and
 * getData returns null when it is absent. Inside the data, only gender and birthday can be
 * changed, so a screen can update those two locally while the other values stay as received.
 */
package com.garroren.robot.bean.my;

import com.garroren.library.bean.BaseResultBean;

/**
 * The user's profile from api/center. gender is "male" or "female", birthday "yyyy-MM-dd".
 */
public class MyBaseMsgBean extends BaseResultBean {

    private MyBaseMsgData data;

    public MyBaseMsgData getData() {
        return data;
    }

    public static class MyBaseMsgData {

        private String avatar;
        private String nickname;
        private String gender;
        private String birthday;
        private String mobile;
        private String weixin_nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        /**
         * Stores the value as given, with no check against the male/female values.
         */
        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeixin_nickname() {
            return weixin_nickname;
        }
    }
}
