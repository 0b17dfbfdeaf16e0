/*
 * Carries one chat message body between Android components as a Parcelable. writeToParcel writes
 * content, then length and size as ints, and the Parcel constructor that CREATOR calls reads them
 * back in that order.
 */
package com.garroren.robot.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of a chat message: the text, or for voice the audio URL with its length in seconds and its
 * size in bytes.
 */
public class MessageBody implements Parcelable {

    private String content;
    private int length;
    private int size;

    public MessageBody() {
    }

    /**
     * Order matters: content is read first, then the two ints. Reading an int where the string was
     * written would shift every later field.
     */
    protected MessageBody(Parcel in) {
        content = in.readString();
        length = in.readInt();
        size = in.readInt();
    }

    public static final Creator<MessageBody> CREATOR = new Creator<MessageBody>() {
        @Override
        public MessageBody createFromParcel(Parcel in) {
            return new MessageBody(in);
        }

        @Override
        public MessageBody[] newArray(int size) {
            return new MessageBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(length);
        dest.writeInt(size);
    }

    public String getContent() {
        return content;
    }

    public int getLength() {
        return length;
    }

    public int getSize() {
        return size;
    }
}
