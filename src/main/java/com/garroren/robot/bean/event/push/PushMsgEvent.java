/*
 * Pairs an int mt with a PushBean and makes the pair Parcelable, writing mt and then the bean and
 * reading them back in that order.
 */
package com.garroren.robot.bean.event.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.garroren.robot.bean.minonix.push.PushBean;

public class PushMsgEvent implements Parcelable {
    private int mt;
    private PushBean mBean;

    /**
     * Leaves mt at 0 and the bean null until the setters are called.
     */
    public PushMsgEvent() {
    }

    public PushMsgEvent(int mt, PushBean mBean) {
        this.mt = mt;
        this.mBean = mBean;
    }

    /**
     * mt must be read before mBean to match writeToParcel. A null bean written there reads back as
     * null.
     */
    protected PushMsgEvent(Parcel in) {
        mt = in.readInt();
        mBean = in.readParcelable(PushBean.class.getClassLoader());
    }

    public static final Creator<PushMsgEvent> CREATOR = new Creator<PushMsgEvent>() {
        @Override
        public PushMsgEvent createFromParcel(Parcel in) {
            return new PushMsgEvent(in);
        }

        @Override
        public PushMsgEvent[] newArray(int size) {
            return new PushMsgEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mt);
        dest.writeParcelable(mBean, flags);
    }

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public PushBean getBean() {
        return mBean;
    }

    public void setBean(PushBean mBean) {
        this.mBean = mBean;
    }
}
