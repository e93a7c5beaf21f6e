/*
 * Holds one red-package record and lets Android pass it between components as a Parcelable:
 * writeToParcel flattens the thirteen fields in a fixed order, and CREATOR rebuilds an object
 * through the protected constructor, which reads them back in that same order. Getters and setters
 * cover every field, and the public no-argument constructor gives an instance with Java defaults
 * for code that fills it through setters.
 */
package com.pelridor.xchat_core.redpackage;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPackageInfo implements Parcelable {
    /**
     * avatar             string
     * bagNum             int  # 总红包个数
     * bagStatus          int
     * bagType            string
     * hadGrab            boolean
     * luckyBagsId        long
     * nick               string
     * remainSecond       int   # 倒计时（单位秒）
     * roomUid            long  # 房间uid
     * totalGold          int  # 红包金额
     * uid                long  # 用户uid
     * recordTime
     */
    private String avatar;
    private int bagNum;
    private int bagStatus;
    private String bagType;
    private boolean hadGrab;
    private long luckyBagsId;
    private String nick;
    private int remainSecond;
    private long roomUid;
    private int totalGold;
    private long uid;
    private long recordTime;
    /**
     * Not in the field list above; it travels last in the parcel, after recordTime.
     */
    private int roomType;

    /**
     * Reads must follow writeToParcel's order and types exactly, because a Parcel carries no field
     * names; reading roomUid as an int, for example, would misalign totalGold and every field
     * after it.
     */
    protected RedPackageInfo(Parcel in) {
        avatar = in.readString();
        bagNum = in.readInt();
        bagStatus = in.readInt();
        bagType = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel stores for
        // hadGrab.
        hadGrab = in.readByte() != 0;
        luckyBagsId = in.readLong();
        nick = in.readString();
        remainSecond = in.readInt();
        roomUid = in.readLong();
        totalGold = in.readInt();
        uid = in.readLong();
        recordTime = in.readLong();
        roomType = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an object on the receiving side and newArray to
     * make a typed array of the given size, filled with nulls.
     */
    public static final Creator<RedPackageInfo> CREATOR = new Creator<RedPackageInfo>() {
        @Override
        public RedPackageInfo createFromParcel(Parcel in) {
            return new RedPackageInfo(in);
        }

        @Override
        public RedPackageInfo[] newArray(int size) {
            return new RedPackageInfo[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public int getBagNum() {
        return bagNum;
    }

    public int getBagStatus() {
        return bagStatus;
    }

    public String getBagType() {
        return bagType;
    }

    public long getLuckyBagsId() {
        return luckyBagsId;
    }

    public String getNick() {
        return nick;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getRemainSecond() {
        return remainSecond;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public long getUid() {
        return uid;
    }

    public boolean isHadGrab() {
        return hadGrab;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBagNum(int bagNum) {
        this.bagNum = bagNum;
    }

    public void setBagStatus(int bagStatus) {
        this.bagStatus = bagStatus;
    }

    public void setBagType(String bagType) {
        this.bagType = bagType;
    }

    public void setHadGrab(boolean hadGrab) {
        this.hadGrab = hadGrab;
    }

    public void setLuckyBagsId(long luckyBagsId) {
        this.luckyBagsId = luckyBagsId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setRemainSecond(int remainSecond) {
        this.remainSecond = remainSecond;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RedPackageInfo{" +
                ", avatar='" + avatar + '\'' +
                ", bagNum=" + bagNum +
                ", bagStatus=" + bagStatus +
                ", bagType='" + bagType + '\'' +
                ", hadGrab=" + hadGrab +
                ", luckyBagsId=" + luckyBagsId +
                ", nick='" + nick + '\'' +
                ", remainSecond=" + remainSecond +
                ", roomUid=" + roomUid +
                ", totalGold=" + totalGold +
                ", uid=" + uid +
                ", recordTime=" + recordTime +
                ", roomType=" + roomType +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeInt(bagNum);
        dest.writeInt(bagStatus);
        dest.writeString(bagType);
        dest.writeByte((byte) (hadGrab ? 1 : 0));
        dest.writeLong(luckyBagsId);
        dest.writeString(nick);
        dest.writeInt(remainSecond);
        dest.writeLong(roomUid);
        dest.writeInt(totalGold);
        dest.writeLong(uid);
        dest.writeLong(recordTime);
        dest.writeInt(roomType);
    }

    /**
     * Needed because declaring the protected parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public RedPackageInfo() {}
}
