/*
 * Keeps a user's phone, country and three account-link flags as a Parcelable value. It is built
 * from a user record by init or rebuilt from a Parcel by CREATOR. getRawPhone strips the country
 * part from the stored phone. The Parcel constructor and writeToParcel must handle the five fields
 * in the same order.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindInfo implements Parcelable {

    private String phone;
    private String country;
    private boolean bindPhone;
    private boolean bindGoogle;
    private boolean bindFaceBook;

    /**
     * Copies the phone, country and three link flags from the user record, so userInfo must not be
     * null.
     */
    public static BindInfo init(UserInfo userInfo) {
        return new BindInfo(userInfo.getPhone(), userInfo.country, userInfo.isBindPhone, userInfo.hasGoogle, userInfo.hasFaceBook);
    }

    // 获取不带国家代码的手机号
    public String getRawPhone() {
        // Expects "code-number", so "44-7000" gives "7000", and "1-2-3" gives only the middle part
        // "2". With no dash, split returns one element, splits[1] throws, and the whole phone
        // comes back. A null phone throws on split, and null is returned.
        try {
            String[] splits = phone.split("-");
            return splits[1];
        } catch (Exception e) {
            return phone;
        }
    }

    public BindInfo(String phone, String country, boolean bindPhone, boolean binGoogle, boolean bindFaceBook) {
        this.phone = phone;
        this.country = country;
        this.bindPhone = bindPhone;
        this.bindGoogle = binGoogle;
        this.bindFaceBook = bindFaceBook;
    }

    /**
     * Must mirror writeToParcel: two strings, then one byte per flag, where any non-zero byte
     * reads back as true.
     */
    protected BindInfo(Parcel in) {
        phone = in.readString();
        country = in.readString();
        bindPhone = in.readByte() != 0;
        bindGoogle = in.readByte() != 0;
        bindFaceBook = in.readByte() != 0;
    }

    public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
        @Override
        public BindInfo createFromParcel(Parcel in) {
            return new BindInfo(in);
        }

        @Override
        public BindInfo[] newArray(int size) {
            return new BindInfo[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isBindFacebook() {
        return bindFaceBook;
    }

    public boolean isBindGoogle() {
        return bindGoogle;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    @Override
    public String toString() {
        return "BindInfo{" +
                "phone='" + phone + '\'' +
                ", country='" + country + '\'' +
                ", bindPhone=" + bindPhone +
                ", binGoogle=" + bindGoogle +
                ", bindFaceBook=" + bindFaceBook +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the contract the Parcel constructor reads back; booleans go as
        // a 1 or 0 byte because Parcel is written field by field.
        dest.writeString(phone);
        dest.writeString(country);
        dest.writeByte((byte) (bindPhone ? 1 : 0));
        dest.writeByte((byte) (bindGoogle ? 1 : 0));
        dest.writeByte((byte) (bindFaceBook ? 1 : 0));
    }
}
