/*
 * Holds one device's full detail: identity, power and battery, network, numeric levels, users,
 * guard times, and nested sound, night mode, message, moment, growplan and custom objects. It
 * serves as the data of DeviceDetail and as the nested detail of DeviceBean. Because it extends
 * BaseResultBean, each instance also carries the inherited result fields, even when it sits inside
 * another response. Each accessor reads or writes its field directly, with no validation.
 */
package com.garroren.robot.bean.minonix.device.item;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

public class DeviceDetailBean extends BaseResultBean {

	/**
	 * appId has accessors here, unlike in DeviceBean1.
	 */
	private String appId;//appid
    /**
     * An int here, so an unset value reads as 0 and cannot be told apart from a real 0. The same
     * holds for battery, mtdetect, rvnotify, lock_status, volume, hall, insurance and simFlow.
     */
    private int chatlevel;
    /**
     * battery is an int here but a String in DeviceBean and DeviceBean1. chatlevel, mtdetect,
     * rvnotify, lock_status, volume and hall are also Strings in DeviceBean1, so copying any of
     * them needs parsing.
     */
    private int battery; // 电量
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
    private int mtdetect; //移动侦测灵敏度
    private int rvnotify; //留言通知
    /**
     * Has no counterpart in DeviceBean or DeviceBean1, so copying into either of those drops it.
     */
    private boolean hasAlarm;//鸣笛报警
    private String name;
    private String wifissid;
    private int insurance;
    private ArrayList<DevUsers> users;
    private DevSound sound;
    /**
     * A list here, while DeviceBean1 holds a single DevGuardTimes; it is null until set, not
     * empty.
     */
    private ArrayList<DevGuardTimes> guard_times;
    private DevMsginfo msginfo;
    private DevNightMode nightmode;
    private DevFaceTrack face_track;
    private DevMoment moment;
    /**
     * Stored and returned as a DevGrowplan, whose fields have no accessors.
     */
    private DevGrowplan growplan;
    private int lock_status;
    private int volume; //音量
    private int hall;

    // 是否打开4G流量
    private boolean is4GOn;
    // 4G流量耗费值
    private int simFlow;
    // 规格型号
    private String pcode;
    // 远程通话手机号码
    private String phone;
    // 是否打开耳灯提醒消息
    private boolean isEarLightOn;
    // 是否打开童锁
    private boolean isChildLockOn;
    
    /**
     * Among the device beans, ipcdetect and custom exist only in this class.
     */
    private boolean ipcdetect;//动态追踪
    private DevCustom custom;

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public boolean isAutodefense() {
        return autodefense;
    }

    public void setAutodefense(boolean autodefense) {
        this.autodefense = autodefense;
    }

    public boolean isIsdefense() {
        return isdefense;
    }

    public void setIsdefense(boolean isdefense) {
        this.isdefense = isdefense;
    }

    public boolean isIpcdetect() {
        return ipcdetect;
    }

    public void setIpcdetect(boolean ipcdetect) {
        this.ipcdetect = ipcdetect;
    }

    /**
     * online is a boolean in all three device beans, so it copies directly; DeviceBean1 reads it
     * through getOnline.
     */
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

    public int getMtdetect() {
        return mtdetect;
    }

    public void setMtdetect(int mtdetect) {
        this.mtdetect = mtdetect;
    }

    public int getRvnotify() {
        return rvnotify;
    }

    public void setRvnotify(int rvnotify) {
        this.rvnotify = rvnotify;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getHall() {
        return hall;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    public int getChatlevel() {
        return chatlevel;
    }

    public void setChatlevel(int chatlevel) {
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

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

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

    /**
     * Returns the nested DevSound or null; its nodisturb flag is read through isNodisturb.
     */
    public DevSound getSound() {
        return sound;
    }

    public void setSound(DevSound sound) {
        this.sound = sound;
    }

    public int getSimFlow() {
        return simFlow;
    }

    public void setSimFlow(int simFlow) {
        this.simFlow = simFlow;
    }

    public boolean isIs4GOn() {
        return is4GOn;
    }

    public void setIs4GOn(boolean is4GOn) {
        this.is4GOn = is4GOn;
    }

    public boolean isEarLightOn() {
        return isEarLightOn;
    }

    /**
     * The setter name drops the is prefix while the field keeps it, so by bean naming the property
     * is earLightOn; setChildLockOn works the same way. isIs4GOn and setIs4GOn keep the field name
     * is4GOn instead.
     */
    public void setEarLightOn(boolean isEarLightOn) {
        this.isEarLightOn = isEarLightOn;
    }

    public boolean isChildLockOn() {
        return isChildLockOn;
    }

    public void setChildLockOn(boolean isChildLockOn) {
        this.isChildLockOn = isChildLockOn;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns the nested DevCustom or null; the nickName inside it is a separate value from name
     * here.
     */
    public DevCustom getCustom() {
        return custom;
    }

    public void setCustom(DevCustom custom) {
        this.custom = custom;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove users change this
     * object.
     */
    public ArrayList<DevUsers> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<DevUsers> users) {
        this.users = users;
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

    /**
     * Returns the list or null, so callers that iterate over it need a null check.
     */
    public ArrayList<DevGuardTimes> getGuard_times() {
        return guard_times;
    }

    public void setGuard_times(ArrayList<DevGuardTimes> guard_times) {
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

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public boolean isHasAlarm() {
        return hasAlarm;
    }

    public void setHasAlarm(boolean hasAlarm) {
        this.hasAlarm = hasAlarm;
    }
}
