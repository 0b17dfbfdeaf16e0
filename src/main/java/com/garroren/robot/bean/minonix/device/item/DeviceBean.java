/*
 * Describes one device as listed in DeviceListBean: identity, status flags, battery, type, network
 * and volume values, an optional nested DeviceDetailBean, and an app id, each with a plain getter
 * and setter. Several values have different types here than in DeviceDetailBean, so copying
 * between the two needs conversion.
 */
package com.garroren.robot.bean.minonix.device.item;

public class DeviceBean {

    private String mcid;
    private String name;
    private boolean online;
    private boolean isdefense;
    private boolean manager;
    /**
     * The battery is text here but an int in DeviceDetailBean, so copying it across needs parsing,
     * and parsing fails on non-numeric text.
     */
    private String battery;
    private boolean power;
    private boolean power_supply;
    private String device_type;
    /**
     * Null until it is set; check it before reading from it.
     */
    private DeviceDetailBean detail;
    private int simFlow;
    private boolean is4GOn;
    private boolean isEarLightOn;
    private String pcode;
    private String phone;
    private boolean isChildLockOn;
    /**
     * An int here, while DeviceBean1 keeps volume as a String.
     */
    private int volume;
    private String appId;

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * The getter is named isIsdefense because the field itself starts with is; by bean naming the
     * property is isdefense.
     */
    public boolean isIsdefense() {
        return isdefense;
    }

    public void setIsdefense(boolean isdefense) {
        this.isdefense = isdefense;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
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

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public DeviceDetailBean getDetail() {
        return detail;
    }

    public void setDetail(DeviceDetailBean detail) {
        this.detail = detail;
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
     * The field is isEarLightOn, but the accessors are isEarLightOn and setEarLightOn, so by bean
     * naming the property is earLightOn. Field-based and property-based mapping therefore use
     * different names for the same value, and isChildLockOn behaves the same way. isIs4GOn and
     * setIs4GOn keep the name is4GOn.
     */
    public void setEarLightOn(boolean earLightOn) {
        isEarLightOn = earLightOn;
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

    public boolean isChildLockOn() {
        return isChildLockOn;
    }

    public void setChildLockOn(boolean childLockOn) {
        isChildLockOn = childLockOn;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
