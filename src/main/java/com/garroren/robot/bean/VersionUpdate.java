/*
 * Wraps a version-check result so it can be passed through an Android Parcel: the outer object
 * carries one data field, which nests the app version and about-us beans. Writing and reading
 * follow the same field order at each level. Only data is written, so fields inherited from
 * BaseResultBean are not carried across a parcel.
 */
package com.garroren.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garroren.library.bean.BaseResultBean;

/**
 * 版本更新
 */
public class VersionUpdate extends BaseResultBean implements Parcelable {

    private VersionReData data;

    /**
     * Reads data with VersionReData's class loader so readParcelable can locate its CREATOR; this
     * must mirror writeToParcel, which writes only data.
     */
    protected VersionUpdate(Parcel in) {
        this.data = in.readParcelable(VersionReData.class.getClassLoader());
    }

    public static final Creator<VersionUpdate> CREATOR = new Creator<VersionUpdate>() {
        @Override
        public VersionUpdate createFromParcel(Parcel in) {
            return new VersionUpdate(in);
        }

        @Override
        public VersionUpdate[] newArray(int size) {
            return new VersionUpdate[size];
        }
    };

    public VersionReData getData() {
        return data;
    }

    public void setData(VersionReData data) {
        this.data = data;
    }

    public static class VersionReData implements Parcelable{
        public static final Creator<VersionReData> CREATOR = new Creator<VersionReData>() {
            @Override
            public VersionReData createFromParcel(Parcel in) {
                return new VersionReData(in);
            }

            @Override
            public VersionReData[] newArray(int size) {
                return new VersionReData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        private VersionBean app_version;
        private AboutUsBean about_us;

        /**
         * Reads app_version then about_us, the same order writeToParcel uses; swapping either side
         * would hand each bean the other's bytes.
         */
        protected VersionReData(Parcel in) {
            this.app_version = in.readParcelable(VersionBean.class.getClassLoader());
            this.about_us = in.readParcelable(AboutUsBean.class.getClassLoader());
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable accepts null and records it, so a missing bean comes back as null
            // after reading.
            dest.writeParcelable(this.app_version,flags);
            dest.writeParcelable(this.about_us,flags);
        }

        public AboutUsBean getAbout_us() {
            return about_us;
        }

        public void setAbout_us(AboutUsBean about_us) {
            this.about_us = about_us;
        }

        public VersionBean getApp_version() {
            return app_version;
        }

        public void setApp_version(VersionBean app_version) {
            this.app_version = app_version;
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }
}
