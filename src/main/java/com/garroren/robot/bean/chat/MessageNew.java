/*
 * Wraps a result extending BaseResultBean whose payload is a count plus a list of MessageItemBean
 * entries, and makes both layers Parcelable. MessageNew parcels its data field. MessageNewReData
 * parcels the count and then the list, and reads the list back through MessageItemBean.CREATOR.
 */
package com.garroren.robot.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

public class MessageNew extends BaseResultBean implements Parcelable{

    private MessageNewReData data;

    /**
     * Reads back the single parcelable that writeToParcel writes.
     */
    protected MessageNew(Parcel in) {
        data = in.readParcelable(MessageNewReData.class.getClassLoader());
    }

    /**
     * Leaves data null until setData is called.
     */
    public MessageNew() {
    }

    public static final Creator<MessageNew> CREATOR = new Creator<MessageNew>() {
        @Override
        public MessageNew createFromParcel(Parcel in) {
            return new MessageNew(in);
        }

        @Override
        public MessageNew[] newArray(int size) {
            return new MessageNew[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }


    public MessageNewReData getData() {
        return data;
    }

    public void setData(MessageNewReData data) {
        this.data = data;
    }

    /**
     * 返回数据
     */
    public static class MessageNewReData implements Parcelable{
        /**
         * count is stored on its own and is not derived from the list size anywhere here.
         */
        private int count;
        private ArrayList<MessageItemBean> list;

        /**
         * Order must match writeToParcel: count first, then the typed list. createTypedArrayList
         * builds each item through MessageItemBean.CREATOR, and it returns null if a null list was
         * written.
         */
        protected MessageNewReData(Parcel in) {
            count = in.readInt();
            list = in.createTypedArrayList(MessageItemBean.CREATOR);
        }

        public static final Creator<MessageNewReData> CREATOR = new Creator<MessageNewReData>() {
            @Override
            public MessageNewReData createFromParcel(Parcel in) {
                return new MessageNewReData(in);
            }

            @Override
            public MessageNewReData[] newArray(int size) {
                return new MessageNewReData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(count);
            dest.writeTypedList(list);
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<MessageItemBean> getList() {
            return list;
        }

        public void setList(ArrayList<MessageItemBean> list) {
            this.list = list;
        }

    }
}
