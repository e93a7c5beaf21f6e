/*
 * Describes one received red-packet record, or a header row, for a multi-type list, and it can be
 * passed through a Parcel. It holds the receiver's uid, avatar and nick, the coins received as a
 * float, two int counters, the receive time, the packet id and total coins, and the sender's uid,
 * nick and avatar. itemType marks the row as ITEM_NORMAL or ITEM_HEADER. Fields are written and
 * read in a fixed Parcel order that does not follow their declaration order.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReceiveRedPackageInfo implements MultiItemEntity, Parcelable {
    /**
     * These are the codes getItemType reports. The no-argument constructor leaves itemType at 0,
     * which is ITEM_NORMAL, until setItemType is called.
     */
    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_HEADER = 1;
    private long uid;
    private String avatar;
    private String nick;
    /**
     * 红包金币
     */
    private float getCoin;
    private int received;
    private int count;
    private long receiveTime;
    private long redPackId;
    private int totalCoin;
    private long senderUid;
    private String senderNick;
    private String senderAvatar;
    private int itemType;

    /**
     * Leaves every field at zero or null; the setters below then fill the sender, coin, count and
     * type fields.
     */
    public ReceiveRedPackageInfo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    public float getGetCoin() {
        return getCoin;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getNick() {
        return nick;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public int getReceived() {
        return received;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * This accepts an int and widens it into the float getCoin, so 12 is stored as 12.0f and
     * getGetCoin then returns 12.0.
     */
    public void setGetCoin(int getCoin) {
        this.getCoin = getCoin;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    @Override
    public String toString() {
        return "ReceiveRedPackageInfo{" +
                "uid=" + uid +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", getCoin=" + getCoin +
                ", redPackId=" + redPackId +
                ", totalCoin=" + totalCoin +
                ", senderUid=" + senderUid +
                ", senderNick='" + senderNick + '\'' +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", itemType=" + itemType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is uid, avatar, nick, getCoin, receiveTime, redPackId, totalCoin,
        // senderUid, senderNick, senderAvatar, count, received, itemType. count and received come
        // after the sender fields although they are declared earlier. The Parcel constructor must
        // mirror this exact sequence.
        dest.writeLong(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.nick);
        // getCoin is written as a float, so a fractional amount such as 0.5 survives the round
        // trip.
        dest.writeFloat(this.getCoin);
        dest.writeLong(this.receiveTime);
        dest.writeLong(this.redPackId);
        dest.writeInt(this.totalCoin);
        dest.writeLong(this.senderUid);
        dest.writeString(this.senderNick);
        dest.writeString(this.senderAvatar);
        dest.writeInt(this.count);
        dest.writeInt(this.received);
        dest.writeInt(this.itemType);
    }

    /**
     * Fields are restored in the write order. Reading count before senderAvatar, for example,
     * would shift every later value onto the wrong field.
     */
    protected ReceiveRedPackageInfo(Parcel in) {
        this.uid = in.readLong();
        this.avatar = in.readString();
        this.nick = in.readString();
        this.getCoin = in.readFloat();
        this.receiveTime = in.readLong();
        this.redPackId = in.readLong();
        this.totalCoin = in.readInt();
        this.senderUid = in.readLong();
        this.senderNick = in.readString();
        this.senderAvatar = in.readString();
        this.count = in.readInt();
        this.received = in.readInt();
        this.itemType = in.readInt();
    }

    public static final Creator<ReceiveRedPackageInfo> CREATOR = new Creator<ReceiveRedPackageInfo>() {
        @Override
        public ReceiveRedPackageInfo createFromParcel(Parcel source) {
            return new ReceiveRedPackageInfo(source);
        }

        @Override
        public ReceiveRedPackageInfo[] newArray(int size) {
            return new ReceiveRedPackageInfo[size];
        }
    };

}
