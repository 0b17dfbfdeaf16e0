/*
 * Holds a list of BabyMsg entries as the payload and implements Parcelable; only the list is
 * written and read back, in matching order, so inherited BaseResultBean fields are lost across a
 * Parcel.
 */
package com.garroren.robot.bean.minonix.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.garroren.library.bean.BaseResultBean;

import java.util.List;

/**
 * 儿童信息结果值
 */
public class BabyMsgBean extends BaseResultBean implements Parcelable {

    private List<BabyMsg> data;


    public BabyMsgBean() {
    }

    protected BabyMsgBean(Parcel in) {
        data = in.createTypedArrayList(BabyMsg.CREATOR);
    }


    public static final Creator<BabyMsgBean> CREATOR = new Creator<BabyMsgBean>() {
        @Override
        public BabyMsgBean createFromParcel(Parcel in) {
            return new BabyMsgBean(in);
        }

        @Override
        public BabyMsgBean[] newArray(int size) {
            return new BabyMsgBean[size];
        }
    };

    public List<BabyMsg> getData() {
        return data;
    }

    public void setData(List<BabyMsg> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a -1 count, and createTypedArrayList then yields null again.
        parcel.writeTypedList(data);
    }


}
