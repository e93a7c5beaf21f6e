package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Describes one gift entry with id, picture, name and count, all kept as strings. It is
 * Serializable and Parcelable, and the write and read order is giftId, pic, name, number.
 */
public class NewUserGiftInfo implements Serializable, Parcelable {
    private String giftId;
    private String pic;
    private String name;
    /**
     * The count is a string, so numeric use needs parsing by the caller, and text that is not a
     * number stays as it is.
     */
    private String number;

    /**
     * The only constructor reads from a Parcel. Outside parcelling, instances come only from
     * deserialization.
     */
    protected NewUserGiftInfo(Parcel in) {
        this.giftId = in.readString();
        this.pic = in.readString();
        this.name = in.readString();
        this.number = in.readString();
    }

    public static final Creator<NewUserGiftInfo> CREATOR = new Creator<NewUserGiftInfo>() {
        @Override
        public NewUserGiftInfo createFromParcel(Parcel in) {
            return new NewUserGiftInfo(in);
        }

        @Override
        public NewUserGiftInfo[] newArray(int size) {
            return new NewUserGiftInfo[size];
        }
    };

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPic() {
        return pic;
    }


    @Override
    public String toString() {
        return "NewUserGiftInfo{" +
                "giftId='" + giftId + '\'' +
                ", pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor. Swapping two writes would silently swap
        // two string fields on read.
        parcel.writeString(giftId);
        parcel.writeString(pic);
        parcel.writeString(name);
        parcel.writeString(number);
    }
}
