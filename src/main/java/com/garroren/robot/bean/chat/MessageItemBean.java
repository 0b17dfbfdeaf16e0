/*
 * Holds one message entry (id, type, read flag, body, creation time and entity) and moves it
 * across an Android Parcel. writeToParcel and the Parcel constructor handle the six fields in the
 * same order. CREATOR hands the constructor to Parcel readers, such as the createTypedArrayList
 * call in MessageNew.
 */
package com.garroren.robot.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageItemBean implements Parcelable {
    private String messageId;
    private String type;
    private int read;//0 未读 1 已读
    private MessageBody body;
    private int created_at;
    private MessageEntity entity;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two strings, an int, a
     * parcelable, an int, a parcelable. A change to one side must be mirrored on the other, or
     * every later field is read from the wrong place.
     */
    protected MessageItemBean(Parcel in) {
        messageId = in.readString();
        type = in.readString();
        read = in.readInt();
        // Each nested parcelable is read with its own class's loader; a null written by
        // writeParcelable comes back as null.
        body = in.readParcelable(MessageBody.class.getClassLoader());
        created_at = in.readInt();
        entity = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public static final Creator<MessageItemBean> CREATOR = new Creator<MessageItemBean>() {
        @Override
        public MessageItemBean createFromParcel(Parcel in) {
            return new MessageItemBean(in);
        }

        @Override
        public MessageItemBean[] newArray(int size) {
            return new MessageItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(type);
        dest.writeInt(read);
        dest.writeParcelable(body, flags);
        dest.writeInt(created_at);
        dest.writeParcelable(entity, flags);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setBody(MessageBody body) {
        this.body = body;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public MessageEntity getEntity() {
        return entity;
    }

    public void setEntity(MessageEntity entity) {
        this.entity = entity;
    }
}
