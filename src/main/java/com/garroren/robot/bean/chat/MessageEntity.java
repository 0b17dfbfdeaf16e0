/*
 * Describes the sender of one chat message and carries it between Android components as a
 * Parcelable. Four strings go through the Parcel in the order id, name, headimg, type.
 * writeToParcel writes them and the protected constructor that CREATOR calls reads them back.
 */
package com.garroren.robot.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sender of a chat message. id is the sender's user id; type is "device" when the robot sent it.
 */
public class MessageEntity implements Parcelable {

    private String id;
    private String name;
    private String headimg;
    private String type;

    public MessageEntity() {
    }

    protected MessageEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        headimg = in.readString();
        type = in.readString();
    }

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, which is the only case describeContents
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(headimg);
        dest.writeString(type);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getType() {
        return type;
    }
}
