package com.garroren.robot.bean.minonix.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pass-through push message; mt is the message type as a number in text, e.g. "6000" for a new
 * chat message.
 */
public class PushBean implements Parcelable {

    private String mt;

    public PushBean() {
    }

    protected PushBean(Parcel in) {
        mt = in.readString();
    }

    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel in) {
            return new PushBean(in);
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mt);
    }

    public String getMt() {
        return mt;
    }
}
