/*
 * Holds one charge reward as a Parcelable value: an id, a name, a count, a type and an icon URL.
 * Its only declared constructor is protected and reads from a Parcel, so code outside this package
 * gets instances through CREATOR. That read order must match writeToParcel.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeAwardInfo implements Parcelable {
    // 全局ID
    private int awardId;
    // 名字
    private String name;
    // 个数
    private int num;
    // 类型
    private int type;
    // 图标Url
    private String url;

    /**
     * Reads int, string, int, int, string; changing the order or a type here without changing
     * writeToParcel shifts every later field.
     */
    protected ChargeAwardInfo(Parcel in) {
        awardId = in.readInt();
        name = in.readString();
        num = in.readInt();
        type = in.readInt();
        url = in.readString();
    }

    public static final Creator<ChargeAwardInfo> CREATOR = new Creator<ChargeAwardInfo>() {
        @Override
        public ChargeAwardInfo createFromParcel(Parcel in) {
            return new ChargeAwardInfo(in);
        }

        @Override
        public ChargeAwardInfo[] newArray(int size) {
            return new ChargeAwardInfo[size];
        }
    };

    public int getAwardId() {
        return awardId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ChargeAwardInfo{" +
                "awardId=" + awardId +
                ", name='" + name + '\'' +
                ", num=" + num +
                ", type=" + type +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in exactly the order the Parcel constructor reads, which is what lets the pair
        // round-trip the five fields.
        dest.writeInt(awardId);
        dest.writeString(name);
        dest.writeInt(num);
        dest.writeInt(type);
        dest.writeString(url);
    }
}
