/*
 * Data holder for a login reply: LoginResultBean extends BaseResultBean and adds one payload,
 * LoginResultData, which carries the user's string fields plus two lists, one of Mcids entries and
 * one of Requests. Every type here is a plain getter/setter bean with no logic, so no value is
 * checked or derived, and fields stay null, 0 or false until a setter runs.
 */
package com.garroren.robot.bean.minonix.login;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.robot.bean.minonix.Requests;

import java.util.List;

public class LoginResultBean extends BaseResultBean{

    /**
     * Null until setData is called, so readers of getData must handle a missing payload.
     */
    private LoginResultData data;

    public LoginResultData getData() {
        return data;
    }

    public void setData(LoginResultData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Only data is printed, not inherited fields, and since LoginResultData has no toString
        // override it shows as its default class-name-and-hash form, or as data=null when unset.
        return "LoginResultBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Seven independent fields; none is computed from another.
     */
    public static class LoginResultData {

        private String userid;
        private String token;
        private String mytm;
        private String name;
        private String headimg;
        /**
         * The getter and setter pass the list reference straight through, so changes to the
         * returned list are seen by every holder of this object; it is null until set.
         */
        private List<Mcids> mcids;
        /**
         * Handled the same way as mcids: no copy is made, and it is null until set.
         */
        private List<Requests> requests;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setMytm(String mytm) {
            this.mytm = mytm;
        }

        public String getMytm() {
            return mytm;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setMcids(List<Mcids> mcids) {
            this.mcids = mcids;
        }

        public List<Mcids> getMcids() {
            return mcids;
        }

        public void setRequests(List<Requests> requests) {
            this.requests = requests;
        }

        public List<Requests> getRequests() {
            return requests;
        }


    }

    /**
     * Static nested, so it can be built without an outer LoginResultBean; each element of the
     * mcids list is one instance.
     */
    public static class Mcids {

        private String pcode;
        private String mcid;
        private String phone;
        private String name;
        /**
         * Primitive, so a missing value reads as 0 and cannot be told apart from a real 0; simFlow
         * and volume behave the same, and each boolean here reads false when unset.
         */
        private int battery;
        private boolean online;
        private boolean isdefense;
        private boolean manager;
        private boolean power;
        private boolean power_supply;
        private String device_type;
        private int simFlow;
        private boolean is4GOn;
        private boolean isChildLockOn;
        private String appId;
        private boolean isEarLightOn;
        private int volume;

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public String getPcode() {
            return pcode;
        }

        public void setMcid(String mcid) {
            this.mcid = mcid;
        }

        public String getMcid() {
            return mcid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public int getBattery() {
            return battery;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        /**
         * Boolean accessors here use the get prefix (getOnline, not isOnline), and is-named fields
         * keep that prefix in both accessors, e.g. setIs4GOn and getIs4GOn.
         */
        public boolean getOnline() {
            return online;
        }

        public void setIsdefense(boolean isdefense) {
            this.isdefense = isdefense;
        }

        public boolean getIsdefense() {
            return isdefense;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public boolean getManager() {
            return manager;
        }

        public void setPower(boolean power) {
            this.power = power;
        }

        public boolean getPower() {
            return power;
        }

        public void setPower_supply(boolean power_supply) {
            this.power_supply = power_supply;
        }

        public boolean getPower_supply() {
            return power_supply;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setSimFlow(int simFlow) {
            this.simFlow = simFlow;
        }

        public int getSimFlow() {
            return simFlow;
        }

        public void setIs4GOn(boolean is4GOn) {
            this.is4GOn = is4GOn;
        }

        public boolean getIs4GOn() {
            return is4GOn;
        }

        public void setIsEarLightOn(boolean isEarLightOn) {
            this.isEarLightOn = isEarLightOn;
        }

        public boolean getIsEarLightOn() {
            return isEarLightOn;
        }

        public void setIsChildLockOn(boolean isChildLockOn) {
            this.isChildLockOn = isChildLockOn;
        }

        public boolean getIsChildLockOn() {
            return isChildLockOn;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getVolume() {
            return volume;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }

    }


}
