/*
 * Holds six string fields (web page addresses, a user agreement value and a head portrait value)
 * and moves them across Android Parcels, so the object can travel in an Intent or Bundle and be
 * rebuilt on the other side. The Parcel constructor and writeToParcel must handle the fields in
 * the same sequence, because a Parcel carries values by position, not by name.
 */
package com.garroren.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutUsBean implements Parcelable{

    private String about_weburl;
    private String explain_weburl;
    private String user_agreement;
    private String privacy_weburl;
    private String wifi_help_weburl;
    private String baby_head_portrait;

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value into the wrong
     * field.
     */
    protected AboutUsBean(Parcel in) {
        about_weburl = in.readString();
        explain_weburl = in.readString();
        user_agreement = in.readString();
        privacy_weburl = in.readString();
        wifi_help_weburl = in.readString();
        baby_head_portrait = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<AboutUsBean> CREATOR = new Creator<AboutUsBean>() {
        @Override
        public AboutUsBean createFromParcel(Parcel in) {
            return new AboutUsBean(in);
        }

        @Override
        public AboutUsBean[] newArray(int size) {
            return new AboutUsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(about_weburl);
        parcel.writeString(explain_weburl);
        parcel.writeString(user_agreement);
        parcel.writeString(privacy_weburl);
        parcel.writeString(wifi_help_weburl);
        parcel.writeString(baby_head_portrait);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    public String getAbout_weburl() {
        return about_weburl;
    }

    public void setAbout_weburl(String about_weburl) {
        this.about_weburl = about_weburl;
    }

    public String getExplain_weburl() {
        return explain_weburl;
    }

    public void setExplain_weburl(String explain_weburl) {
        this.explain_weburl = explain_weburl;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getPrivacy_weburl() {
        return privacy_weburl;
    }

    public void setPrivacy_weburl(String privacy_weburl) {
        this.privacy_weburl = privacy_weburl;
    }

    public String getWifi_help_weburl() {
        return wifi_help_weburl;
    }

    public void setWifi_help_weburl(String wifi_help_weburl) {
        this.wifi_help_weburl = wifi_help_weburl;
    }

    public String getBaby_head_portrait() {
        return baby_head_portrait;
    }

    public void setBaby_head_portrait(String baby_head_portrait) {
        this.baby_head_portrait = baby_head_portrait;
    }
}
