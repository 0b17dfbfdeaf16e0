/*
 * Holds the update and splash-advert strings of the version check and carries them between Android
 * components as a Parcelable. The Parcel constructor reads the five strings in the same order
 * writeToParcel writes them, and CREATOR hands that constructor to the platform. Getters are the
 * only way out, so the values are fixed once the object is built.
 */
package com.garroren.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app_version part of the version check: needUpdate is "0" (none), "1" (optional) or "2"
 * (forced); adImg and adUrl are the splash advert.
 */
public class VersionBean implements Parcelable {

    private String needUpdate;
    private String downloadUrl;
    private String updateDesc;
    private String adImg;
    private String adUrl;

    public VersionBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two lines would silently put, say,
     * downloadUrl into needUpdate.
     */
    protected VersionBean(Parcel in) {
        needUpdate = in.readString();
        downloadUrl = in.readString();
        updateDesc = in.readString();
        adImg = in.readString();
        adUrl = in.readString();
    }

    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel in) {
            return new VersionBean(in);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(needUpdate);
        dest.writeString(downloadUrl);
        dest.writeString(updateDesc);
        dest.writeString(adImg);
        dest.writeString(adUrl);
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getAdImg() {
        return adImg;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
