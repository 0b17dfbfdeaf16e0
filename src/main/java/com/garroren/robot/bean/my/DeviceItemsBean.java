/*
 * Describes one device entry (name, sn, battery, wifi, status flags and volume) plus a selected
 * index and three switch flags, and makes it Parcelable. The Parcel constructor and writeToParcel
 * handle all twelve fields in the same order. Each boolean is stored as a byte of 1 or 0.
 */
package com.garroren.robot.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceItemsBean implements Parcelable {
    private String name;
    private String sn;
    /**
     * battery and wifi are kept as strings, not numbers, so any numeric use needs parsing.
     */
    private String battery;
    private String wifi;
    private boolean online;
    private boolean manager;
    private boolean power_supply;
    /**
     * Stored as a string, so the 0, 0.5 and 1 levels compare as text unless they are parsed.
     */
    private String volume;//音量 0-0.5-1 音量最小 音量中等 音量最大
    private int index;//当前选中哪一项

    private boolean isN;//是否点开
    private boolean isEarLightOn;//耳灯开关
    private boolean isChildLockOn;//子锁开关

    /**
     * Leaves strings null, booleans false and index 0.
     */
    public DeviceItemsBean() {
    }

    /**
     * Read order must match writeToParcel field for field. Adding or moving a field on only one
     * side shifts every later read.
     */
    protected DeviceItemsBean(Parcel in) {
        name = in.readString();
        sn = in.readString();
        battery = in.readString();
        wifi = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true, which matches
        // the 1 or 0 written in writeToParcel.
        online = in.readByte() != 0;
        manager = in.readByte() != 0;
        power_supply = in.readByte() != 0;
        volume = in.readString();
        // index is carried as a plain int with no range check and defaults to 0.
        index = in.readInt();
        isN = in.readByte() != 0;
        isEarLightOn = in.readByte() != 0;
        isChildLockOn = in.readByte() != 0;
    }

    public static final Creator<DeviceItemsBean> CREATOR = new Creator<DeviceItemsBean>() {
        @Override
        public DeviceItemsBean createFromParcel(Parcel in) {
            return new DeviceItemsBean(in);
        }

        @Override
        public DeviceItemsBean[] newArray(int size) {
            return new DeviceItemsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, then three status bytes, then volume and index, then three switch
     * bytes; the constructor above reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sn);
        dest.writeString(battery);
        dest.writeString(wifi);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (manager ? 1 : 0));
        dest.writeByte((byte) (power_supply ? 1 : 0));
        dest.writeString(volume);
        dest.writeInt(index);
        dest.writeByte((byte) (isN ? 1 : 0));
        dest.writeByte((byte) (isEarLightOn ? 1 : 0));
        dest.writeByte((byte) (isChildLockOn ? 1 : 0));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isPower_supply() {
        return power_supply;
    }

    public void setPower_supply(boolean power_supply) {
        this.power_supply = power_supply;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isN() {
        return isN;
    }

    public void setN(boolean n) {
        isN = n;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public boolean isEarLightOn() {
        return isEarLightOn;
    }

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
