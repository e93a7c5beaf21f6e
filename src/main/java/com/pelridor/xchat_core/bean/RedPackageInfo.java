/*
 * Parcelable record of a lucky bag (red packet) in a room: sender avatar and nick, bag count,
 * status and type, total gold, countdown seconds, whether it was grabbed, and room and user
 * identifiers. An instance can be built empty and filled through setters, or rebuilt from a Parcel
 * by CREATOR, which calls the protected Parcel constructor. writeToParcel and that constructor
 * must visit the fourteen fields in the same order and with the same types, because a Parcel
 * carries no field names.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPackageInfo implements Parcelable {

    /**
     * Used by the Android framework to rebuild instances from a Parcel or to allocate typed
     * arrays; newArray returns an array filled with nulls.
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
    private int roomType;
    private long roomUserErbanNo;

    public RedPackageInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a read on one side without the other shifts every later field and leaves them holding wrong
     * values.
     */
    protected RedPackageInfo(Parcel in) {
        avatar = in.readString();
        bagNum = in.readInt();
        bagStatus = in.readInt();
        bagType = in.readString();
        // The boolean travels as a single byte; any nonzero byte reads back as true, and
        // writeToParcel only ever writes 1 or 0.
        hadGrab = in.readByte() != 0;
        luckyBagsId = in.readLong();
        nick = in.readString();
        remainSecond = in.readInt();
        roomUid = in.readLong();
        totalGold = in.readInt();
        uid = in.readLong();
        recordTime = in.readLong();
        roomType = in.readInt();
        roomUserErbanNo = in.readLong();
    }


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

    public long getRoomUserErbanNo() {
        return roomUserErbanNo;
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

    public void setRoomUserErbanNo(long roomUserErbanNo) {
        this.roomUserErbanNo = roomUserErbanNo;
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
     * No file descriptors are held in the written fields, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings with writeString, which also accepts null, ints and longs as fixed-width
     * values, and hadGrab as a byte; the flags argument is not consulted.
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
        // roomUserErbanNo is written last; a new field has to be appended at the same position
        // here and in the Parcel constructor to keep both sides aligned.
        dest.writeLong(roomUserErbanNo);
    }
}
