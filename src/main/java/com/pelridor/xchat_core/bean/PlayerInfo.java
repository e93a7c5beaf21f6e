/*
 * Represents one row in a list of moment-related records. It combines a player's uid and nick with
 * the record's author, text, creation date, like state and ids. It serves as a Parcelable and as a
 * MultiItemEntity for a multi-type adapter. itemType, set only by the public constructor or by
 * reading a Parcel, selects which DYNAMIC_DETAIL_ kind the row is, and a row can also carry a
 * nested DynamicItemInfo.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerInfo implements Parcelable, MultiItemEntity {
    /**
     * These item-type codes, 0 to 3, are meant for the public constructor and come back from
     * getItemType; nothing here checks that itemType is one of them.
     */
    public static final int DYNAMIC_DETAIL_NORMAL = 0;
    public static final int DYNAMIC_DETAIL_COUNT = 1;
    public static final int DYNAMIC_DETAIL_DETAIL = 2;
    public static final int DYNAMIC_DETAIL_EMPTY = 3;

    private long playerUid;
    private String playerNick;
    private String avatar;
    private String context;
    private long createDate;
    private byte gender;
    private long id;
    private boolean isLike;
    private int likeNum;
    private long momentId;
    private int momentUid;
    private String nick;
    private int status;
    private int type;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public String getContext() {
        return context;
    }

    public long getCreateDate() {
        return createDate;
    }

    public byte getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public long getMomentId() {
        return momentId;
    }

    public int getMomentUid() {
        return momentUid;
    }

    public String getNick() {
        return nick;
    }

    public String getPlayerNick() {
        return playerNick;
    }

    public long getPlayerUid() {
        return playerUid;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * setLikeNum and setLike update the count and the flag in place and are independent. After a
     * like, for example, likeNum going from 4 to 5 and isLike becoming true needs both calls.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    @Override
    public String toString() {
        return "PlayerInfo{" +
                "playerUid=" + playerUid +
                ", playerNick='" + playerNick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", context='" + context + '\'' +
                ", createDate=" + createDate +
                ", gender=" + gender +
                ", id=" + id +
                ", isLike=" + isLike +
                ", likeNum=" + likeNum +
                ", momentId=" + momentId +
                ", momentUid=" + momentUid +
                ", nick='" + nick + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", uid=" + uid +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.playerUid);
        dest.writeString(this.playerNick);
        dest.writeString(this.avatar);
        dest.writeString(this.context);
        dest.writeLong(this.createDate);
        dest.writeByte(this.gender);
        dest.writeLong(this.id);
        // isLike goes out as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeNum);
        dest.writeLong(this.momentId);
        dest.writeInt(this.momentUid);
        dest.writeString(this.nick);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeLong(this.uid);
        // itemType and dynamicInfo are written after the fifteen data fields. The Parcel
        // constructor must read them at this same position, or every later value is misread.
        dest.writeInt(this.itemType);
        // writeParcelable records the nested object's class, or a null marker when dynamicInfo is
        // null, so a row without a nested item comes back with null.
        dest.writeParcelable(this.dynamicInfo, flags);
    }

    /**
     * This creates a row of the given type, with every other field at zero, false or null.
     */
    public PlayerInfo(int itemType) {
        this.itemType = itemType;
    }

    protected PlayerInfo(Parcel in) {
        this.playerUid = in.readLong();
        this.playerNick = in.readString();
        this.avatar = in.readString();
        this.context = in.readString();
        this.createDate = in.readLong();
        this.gender = in.readByte();
        this.id = in.readLong();
        this.isLike = in.readByte() != 0;
        this.likeNum = in.readInt();
        this.momentId = in.readLong();
        this.momentUid = in.readInt();
        this.nick = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.uid = in.readLong();
        this.itemType = in.readInt();
        // DynamicItemInfo's class loader is supplied so the nested Parcelable can be instantiated
        // while reading.
        this.dynamicInfo = in.readParcelable(DynamicItemInfo.class.getClassLoader());
    }

    public static final Creator<PlayerInfo> CREATOR = new Creator<PlayerInfo>() {
        @Override
        public PlayerInfo createFromParcel(Parcel in) {
            return new PlayerInfo(in);
        }

        @Override
        public PlayerInfo[] newArray(int size) {
            return new PlayerInfo[size];
        }
    };

    private int itemType;

    public DynamicItemInfo getDynamicInfo() {
        return dynamicInfo;
    }

    public void setDynamicInfo(DynamicItemInfo dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    private DynamicItemInfo dynamicInfo;
    @Override
    public int getItemType() {
        return itemType;
    }
}
