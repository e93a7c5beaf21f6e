/*
 * Describes one red packet in a room: who sent it, the amount, how many shares it has, and whether
 * shares remain or the current user opened one. It implements Android's Parcelable with a
 * hand-written write and read pair that must stay in the same field order. hasReceived and
 * hasRemain turn the raw int counters into booleans.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomRedPacketInfo implements Parcelable {

    /**
     * redPacketId : 1234
     * uid : 12
     * roomId : 12
     * amount : 1.0
     * count : 10
     * status : 0
     * nick : yyy
     * avatar : yyy
     * wish : yyy
     * remain : 0
     * opened : 0
     */

    private long redPacketId;
    /**
     * All fields are private with getters only; within this class they get their values only from
     * the Parcel constructor.
     */
    private long uid;
    private long roomId;
    private double amount;
    private int count;
    private byte status;
    private String nick;
    private String avatar;
    private String wish;
    private int remain;
    private int opened;

    public long getRedPacketId() {
        return redPacketId;
    }

    public long getUid() {
        return uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public byte getStatus() {
        return status;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWish() {
        return wish;
    }

    /**
     * True only when opened is exactly 1; 0 and any other value read as not received.
     */
    public boolean hasReceived() {
        return opened == 1;
    }

    /**
     * True while remain is above zero, e.g. remain 3 gives true and 0 or a negative value gives
     * false.
     */
    public boolean hasRemain() {
        return remain > 0;
    }

    @Override
    public String toString() {
        return "RoomRedPacketInfo{" +
                "redPacketId=" + redPacketId +
                ", uid=" + uid +
                ", roomId=" + roomId +
                ", amount=" + amount +
                ", count=" + count +
                ", status=" + status +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", wish='" + wish + '\'' +
                ", remain=" + remain +
                ", opened=" + opened +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eleven fields in a fixed order that the Parcel constructor must read back
        // exactly; adding a field means adding it at the same place in both methods.
        dest.writeLong(this.redPacketId);
        dest.writeLong(this.uid);
        dest.writeLong(this.roomId);
        dest.writeDouble(this.amount);
        dest.writeInt(this.count);
        // status is a byte, so it is written and read with writeByte and readByte to match.
        dest.writeByte(this.status);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeString(this.wish);
        dest.writeInt(this.remain);
        dest.writeInt(this.opened);
    }

    /**
     * Reads in the same order as writeToParcel; a mismatch in type or order would put values into
     * the wrong fields.
     */
    protected RoomRedPacketInfo(Parcel in) {
        this.redPacketId = in.readLong();
        this.uid = in.readLong();
        this.roomId = in.readLong();
        this.amount = in.readDouble();
        this.count = in.readInt();
        this.status = in.readByte();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.wish = in.readString();
        this.remain = in.readInt();
        this.opened = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild objects from a Parcel; createFromParcel
     * hands the source to the protected constructor.
     */
    public static final Parcelable.Creator<RoomRedPacketInfo> CREATOR = new Parcelable.Creator<RoomRedPacketInfo>() {
        @Override
        public RoomRedPacketInfo createFromParcel(Parcel source) {
            return new RoomRedPacketInfo(source);
        }

        @Override
        public RoomRedPacketInfo[] newArray(int size) {
            return new RoomRedPacketInfo[size];
        }
    };
}
