/*
 * Carries one bank card record as nine strings and moves it across Android Parcels, so screens can
 * pass it in an Intent or Bundle. The only constructor takes a Parcel, so within this code a Card
 * comes from unparcelling and is then read or changed through the setters.
 */
package com.garroren.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable{
    private String bankId;
    private String bankImg;
    private String bankName;
    private String bankNum;
    private String peoName;
    /**
     * This is a string rather than a boolean, and nothing in this class checks which values it
     * holds.
     */
    private String isSelect;
    private String bankPhone;
    private String bankAddr;
    private String cardId;

    /**
     * The Parcel order is bankId, cardId, bankImg, bankName, bankNum, bankPhone, peoName,
     * bankAddr, isSelect, which differs from the field declaration order. writeToParcel uses the
     * same order, and any change to one method must be mirrored in the other or values land in the
     * wrong fields.
     */
    protected Card(Parcel in) {
        bankId = in.readString();
        cardId = in.readString();
        bankImg = in.readString();
        bankName = in.readString();
        bankNum = in.readString();
        bankPhone = in.readString();
        peoName = in.readString();
        bankAddr = in.readString();
        isSelect = in.readString();
    }

    /**
     * Android finds this by the name CREATOR; createFromParcel hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bankId);
        parcel.writeString(cardId);
        parcel.writeString(bankImg);
        parcel.writeString(bankName);
        parcel.writeString(bankNum);
        parcel.writeString(bankPhone);
        parcel.writeString(peoName);
        parcel.writeString(bankAddr);
        parcel.writeString(isSelect);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankAddr() {
        return bankAddr;
    }

    public void setBankAddr(String bankAddr) {
        this.bankAddr = bankAddr;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setPeoName(String peoName) {
        this.peoName = peoName;
    }

    public String getPeoName() {
        return peoName;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
