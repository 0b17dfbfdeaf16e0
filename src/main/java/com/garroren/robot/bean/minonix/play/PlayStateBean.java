/*
 * Data holder for a play-state reply: PlayStateBean extends BaseResultBean with a PlayStateData
 * payload that combines booleans for online, power, alarm, ear light and child lock, strings for
 * battery, lock_status and net, and three nested objects. MsgInfo and Moment each wrap one maxid
 * string; PlayInfo's fields are not defined here. There is no logic, so every value passes through
 * exactly as set.
 */
package com.garroren.robot.bean.minonix.play;

import com.garroren.library.bean.BaseResultBean;

public class PlayStateBean extends BaseResultBean{

    /**
     * Null until setData runs, so check it before reading nested fields.
     */
    private PlayStateData data;

    public PlayStateData getData() {
        return data;
    }

    public void setData(PlayStateData data) {
        this.data = data;
    }

    public static class PlayStateData {

        private boolean online;
        /**
         * playinfo, moment and msginfo stay null until set, while booleans such as hasAlarm read
         * false when unset.
         */
        private PlayInfo playinfo;
        private Moment moment;
        private MsgInfo msginfo;
        private boolean power;
        private boolean power_supply;
        /**
         * Kept as a string here, while LoginResultBean.Mcids holds battery as an int, so code
         * moving between the two must convert.
         */
        private String battery;
        private String lock_status;
        private boolean hasAlarm;
        private boolean isEarLightOn;
        private boolean isChildLockOn;
        private String net;


        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public String getNet() {
            return net;
        }

        public void setNet(String net) {
            this.net = net;
        }

        public PlayInfo getPlayinfo() {
            return playinfo;
        }

        public void setPlayinfo(PlayInfo playinfo) {
            this.playinfo = playinfo;
        }

        public MsgInfo getMsginfo() {
            return msginfo;
        }

        public void setMsginfo(MsgInfo msginfo) {
            this.msginfo = msginfo;
        }

        public Moment getMoment() {
            return moment;
        }

        public void setMoment(Moment moment) {
            this.moment = moment;
        }

        public boolean isPower() {
            return power;
        }

        public void setPower(boolean power) {
            this.power = power;
        }

        public boolean isPower_supply() {
            return power_supply;
        }

        public void setPower_supply(boolean power_supply) {
            this.power_supply = power_supply;
        }

        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public String getLock_status() {
            return lock_status;
        }

        public void setLock_status(String lock_status) {
            this.lock_status = lock_status;
        }

        public boolean isHasAlarm() {
            return hasAlarm;
        }

        public void setHasAlarm(boolean hasAlarm) {
            this.hasAlarm = hasAlarm;
        }

        public boolean isEarLightOn() {
            return isEarLightOn;
        }

        /**
         * These accessors drop the is prefix of the field (setEarLightOn, isEarLightOn), unlike
         * Mcids' setIsEarLightOn; setChildLockOn follows the same pattern.
         */
        public void setEarLightOn(boolean earLightOn) {
            isEarLightOn = earLightOn;
        }

        public boolean isChildLockOn() {
            return isChildLockOn;
        }

        public void setChildLockOn(boolean childLockOn) {
            isChildLockOn = childLockOn;
        }


    }

    public static class MsgInfo {

        private String maxid;

        public String getMaxid() {
            return maxid;
        }

        public void setMaxid(String maxid) {
            this.maxid = maxid;
        }
    }

    public static class Moment {

        private String maxid;

        public void setMaxid(String maxid) {
            this.maxid = maxid;
        }


    }




}
