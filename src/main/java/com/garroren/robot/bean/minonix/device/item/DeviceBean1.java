/*
 * Holds a device's full state in almost the same shape as DeviceDetailBean, but keeps several
 * numeric values as strings and holds guard_times as one object instead of a list. It is a plain
 * holder: each accessor reads or writes one field with no checks, and several fields have no
 * accessors at all.
 */
package com.garroren.robot.bean.minonix.device.item;

import java.util.ArrayList;

public class DeviceBean1 {

	/**
	 * There is no getter or setter, so appId here can only be reached through reflection, unlike
	 * in DeviceBean and DeviceDetailBean.
	 */
	private String appId;//appid
	
    /**
     * A String here but an int in DeviceDetailBean, as are battery, mtdetect, rvnotify,
     * lock_status, volume and hall. Converting between the two classes needs parsing and a
     * decision about what to do with non-numeric text.
     */
    private String chatlevel;
    private String battery; // 电量
    private String timbre; //保持string
    private String device_type;//保持string
    private String index_config;//保持string
    private String tips;
    private boolean power; // 带电
    private boolean power_supply; // 是否在充电
    private String mcid;
    private boolean autodefense;
    private boolean isdefense;
    private boolean online; // 是否在线
    private String net;
    private String mtdetect; //移动侦测灵敏度
    private String rvnotify; //留言通知
    private String name;
    private String wifissid;
    /**
     * insurance is an int both here and in DeviceDetailBean, so it copies across without
     * conversion.
     */
    private int insurance;
    private ArrayList<DevUsers> users;
    private DevSound sound;
    /**
     * A single DevGuardTimes here, where DeviceDetailBean holds a list of them.
     */
    private DevGuardTimes guard_times;
    private DevMsginfo msginfo;
    private DevNightMode nightmode;
    private DevFaceTrack face_track;
    private DevMoment moment;
    private DevGrowplan growplan;
    private String lock_status;
    private String volume;
    private String hall;
    /**
     * Like appId, the seven fields from here down have no accessors in this class.
     */
    private boolean is4GOn;
    private int simFlow;
    private String pcode;
    private String phone;
    private boolean isEarLightOn;
    private boolean isChildLockOn;
    private boolean manager;

    public boolean isAutodefense() {
        return autodefense;

    }

    public void setAutodefense(boolean autodefense) {
        this.autodefense = autodefense;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public boolean isIsdefense() {
        return isdefense;
    }

    public void setIsdefense(boolean isdefense) {
        this.isdefense = isdefense;
    }

    /**
     * Uses the get prefix for a boolean, unlike the is-style getters elsewhere; by bean naming the
     * property is still online.
     */
    public boolean getOnline() {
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

    public String getMtdetect() {
        return mtdetect;
    }

    public void setMtdetect(String mtdetect) {
        this.mtdetect = mtdetect;
    }

    public String getRvnotify() {
        return rvnotify;
    }

    public void setRvnotify(String rvnotify) {
        this.rvnotify = rvnotify;
    }

    /**
     * Returns the raw text; callers that need a number must parse it and handle null.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getChatlevel() {
        return chatlevel;
    }

    public void setChatlevel(String chatlevel) {
        this.chatlevel = chatlevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    /**
     * power and power_supply are separate flags, nothing here ties them together, and both default
     * to false.
     */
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

    /**
     * timbre, device_type and index_config are strings both here and in DeviceDetailBean, so they
     * copy directly.
     */
    public String getTimbre() {
        return timbre;
    }

    public void setTimbre(String timbre) {
        this.timbre = timbre;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getIndex_config() {
        return index_config;
    }

    public void setIndex_config(String index_config) {
        this.index_config = index_config;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getLock_status() {
        return lock_status;
    }

    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
    }

    public DevSound getSound() {
        return sound;
    }

    public void setSound(DevSound sound) {
        this.sound = sound;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<DevUsers> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<DevUsers> users) {
        this.users = users;
    }

    /**
     * Returns the single stored object or null; there is no list form to iterate here.
     */
    public DevGuardTimes getGuard_times() {
        return guard_times;
    }

    public void setGuard_times(DevGuardTimes guard_times) {
        this.guard_times = guard_times;
    }

    public DevMsginfo getMsginfo() {
        return msginfo;
    }

    public void setMsginfo(DevMsginfo msginfo) {
        this.msginfo = msginfo;
    }

    public DevNightMode getNightmode() {
        return nightmode;
    }

    public void setNightmode(DevNightMode nightmode) {
        this.nightmode = nightmode;
    }

    public DevFaceTrack getFace_track() {
        return face_track;
    }

    public void setFace_track(DevFaceTrack face_track) {
        this.face_track = face_track;
    }

    public DevMoment getMoment() {
        return moment;
    }

    public void setMoment(DevMoment moment) {
        this.moment = moment;
    }

    public DevGrowplan getGrowplan() {
        return growplan;
    }

    public void setGrowplan(DevGrowplan growplan) {
        this.growplan = growplan;
    }
}
