/*
 * Person record with uid, nick, avatar, gender, lock type and a day count. Its only constructor
 * reads a Parcel, and it exposes getters only. writeToParcel and that constructor must agree on
 * the order uid, nick, avatar, gender, lockType, days.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 情侣
 */
public class LoversInfo implements Parcelable {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private int lockType;
    private int days;

    protected LoversInfo(Parcel in) {
        uid = in.readLong();
        nick = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        lockType = in.readInt();
        days = in.readInt();
    }

    /**
     * The framework uses this to rebuild instances. newArray returns an unfilled array of the
     * requested size.
     */
    public static final Creator<LoversInfo> CREATOR = new Creator<LoversInfo>() {
        @Override
        public LoversInfo createFromParcel(Parcel in) {
            return new LoversInfo(in);
        }

        @Override
        public LoversInfo[] newArray(int size) {
            return new LoversInfo[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public int getDays() {
        return days;
    }

    public int getGender() {
        return gender;
    }

    public int getLockType() {
        return lockType;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeString(nick);
        parcel.writeString(avatar);
        parcel.writeInt(gender);
        parcel.writeInt(lockType);
        parcel.writeInt(days);
    }

    /**
     * Prints all six fields. A null string prints inside the quotes, for example nick='null'.
     */
    @Override
    public String toString() {
        return "LoversInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", lockType=" + lockType +
                ", days=" + days +
                '}';
    }
}
