/*
 * Carries one baby's id, nickname, birthday, sex and image between Android components as a
 * Parcelable. writeToParcel writes the five strings and the Parcel constructor reads them back in
 * the same order, so the two must change together. babyId has no setter: it is set only when the
 * object is rebuilt from a Parcel.
 */
package com.garroren.robot.bean.minonix.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One baby of the device. sex is "boy" or "girl", birthday "yyyy-MM-dd", img the head picture URL.
 * Passed between pages as the "baby_bean" extra.
 */
public class BabyMsg implements Parcelable {

    private String babyId;
    private String nickname;
    private String birthday;
    private String sex;
    private String img;

    /**
     * Leaves every field null. babyId stays null for an object built here, since nothing else in
     * the class assigns it.
     */
    public BabyMsg() {
    }

    /**
     * The read order must match writeToParcel exactly. A different order would shift values, for
     * example putting the nickname into birthday.
     */
    protected BabyMsg(Parcel in) {
        babyId = in.readString();
        nickname = in.readString();
        birthday = in.readString();
        sex = in.readString();
        img = in.readString();
    }

    /**
     * Android uses this to rebuild objects from a Parcel, for example when the extra is read on
     * the receiving page.
     */
    public static final Creator<BabyMsg> CREATOR = new Creator<BabyMsg>() {
        @Override
        public BabyMsg createFromParcel(Parcel in) {
            return new BabyMsg(in);
        }

        @Override
        public BabyMsg[] newArray(int size) {
            return new BabyMsg[size];
        }
    };

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each field is written as a string, and a null field is written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(babyId);
        dest.writeString(nickname);
        dest.writeString(birthday);
        dest.writeString(sex);
        dest.writeString(img);
    }

    public String getBabyId() {
        return babyId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
