/*
 * Represents one entry in a list that mixes title rows and member rows. Title rows come from the
 * public constructor and carry only a title. Member rows carry profile data and a mute flag. In
 * this class, only the Parcel constructor assigns the profile fields, and mute is the one field
 * with a setter. Parcelling writes and reads all fourteen fields in one fixed order, including
 * itemType and title, so both row kinds survive a round trip.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MemberInfo implements Parcelable, MultiItemEntity {

    public static final byte TITLE_TYPE = 1;
    public static final byte NORMAL_TYPE = 0;

    /**
     * These values are meant for the mute field and are compared against getMute(). They share
     * numbers with TITLE_TYPE and NORMAL_TYPE but belong to a different field.
     */
    public static final byte FORBIDDEN_WORDS = 1;
    public static final byte NO_FORBIDDEN_WORDS = 0;
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int level;
    private String userDesc;
    private int roleStatus;
    // 禁言 1 禁言 0 可发言
    private int mute;
    private String city;
    private int gender;
    private String height;
    private int age;
    private byte itemType;
    private String title;

    /**
     * A row built here has uid 0, null nick and avatar, and mute 0, so a title row reads as a
     * member who may speak.
     */
    public MemberInfo(byte itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }


    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLevel() {
        return level;
    }

    public int getMute() {
        return mute;
    }

    public String getNick() {
        return nick;
    }

    public int getRoleStatus() {
        return roleStatus;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public String getUserDesc() {
        return userDesc;
    }

    /**
     * This is the only setter, so a mute change can be applied to an existing list item without
     * building a new one.
     */
    public void setMute(int mute) {
        this.mute = mute;
    }

    @Override
    public String toString() {
        // City, gender, height and age are left out of this text even though they are parcelled.
        return "MemberInfo{" +
                "uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", level=" + level +
                ", userDesc='" + userDesc + '\'' +
                ", roleStatus=" + roleStatus +
                ", mute=" + mute +
                ", itemType=" + itemType +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field, for example uid and
        // erbanNo first as longs, then nick as a string.
        dest.writeLong(this.uid);
        dest.writeLong(this.erbanNo);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeInt(this.level);
        dest.writeString(this.userDesc);
        dest.writeInt(this.roleStatus);
        dest.writeInt(this.mute);
        dest.writeString(this.city);
        dest.writeInt(this.gender);
        dest.writeString(this.height);
        dest.writeInt(this.age);
        dest.writeByte(this.itemType);
        dest.writeString(this.title);
    }

    protected MemberInfo(Parcel in) {
        this.itemType = NORMAL_TYPE;
        this.uid = in.readLong();
        this.erbanNo = in.readLong();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.level = in.readInt();
        this.userDesc = in.readString();
        this.roleStatus = in.readInt();
        this.mute = in.readInt();
        this.city = in.readString();
        this.gender = in.readInt();
        this.height = in.readString();
        this.age = in.readInt();
        // itemType is read back from the parcel, so a TITLE_TYPE row stays a title row after
        // unparcelling.
        this.itemType = in.readByte();
        this.title = in.readString();
    }

    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel source) {
            return new MemberInfo(source);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };
}
