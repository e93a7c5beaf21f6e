/*
 * Parcelable record of one red packet in a room, holding sender, room, amount and count fields
 * plus two int flags that the boolean helpers read. Instances are built only through the protected
 * Parcel constructor, which CREATOR calls. The class has no setters, so once an instance is
 * unparcelled it stays read-only. writeToParcel and the Parcel constructor must keep the same
 * field order and the same types.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomRedPacketInfo implements Parcelable {

    private long redPacketId;
    private long uid;
    private long roomId;
    private double amount;
    private int count;
    private byte status;
    private String nick;
    private String avatar;
    private String wish;

    //1就是可以去抢
    private int remain;

    //1是已领取，0是未领取
    private int opened;


    /**
     * Reads fields in exactly the order writeToParcel writes them, long, long, long, double, int,
     * byte, then three strings and two ints. A field added, dropped or reordered on one side only
     * would shift every later read.
     */
    protected RoomRedPacketInfo(Parcel in) {
        redPacketId = in.readLong();
        uid = in.readLong();
        roomId = in.readLong();
        amount = in.readDouble();
        count = in.readInt();
        status = in.readByte();
        nick = in.readString();
        avatar = in.readString();
        wish = in.readString();
        remain = in.readInt();
        opened = in.readInt();
    }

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
     * Any positive remain counts as available. For example, 1 or 3 gives true, while 0 or a
     * negative value gives false.
     */
    public boolean hasRemain() {
        return remain > 0;
    }

    /**
     * Only an exact 1 counts as received. A value of 2 returns false, just as 0 does.
     */
    public boolean hasReceived(){
        return opened == 1;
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
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    /**
     * The write order here is the contract for the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(redPacketId);
        dest.writeLong(uid);
        dest.writeLong(roomId);
        dest.writeDouble(amount);
        dest.writeInt(count);
        dest.writeByte(status);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeString(wish);
        dest.writeInt(remain);
        dest.writeInt(opened);
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<RoomRedPacketInfo> CREATOR = new Creator<RoomRedPacketInfo>() {
        @Override
        public RoomRedPacketInfo createFromParcel(Parcel in) {
            return new RoomRedPacketInfo(in);
        }

        @Override
        public RoomRedPacketInfo[] newArray(int size) {
            return new RoomRedPacketInfo[size];
        }
    };
}
