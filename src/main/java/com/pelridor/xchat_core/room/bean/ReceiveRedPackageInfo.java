/*
 * Holds one red packet receipt: the receiver's uid, avatar and nick, the coins they got and when,
 * the packet id, its total shares, total coins and shares taken, and the sender's details. It
 * serves as a list row through MultiItemEntity, where itemType tells normal rows from header rows,
 * and it moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, since a Parcel is read back by
 * position.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReceiveRedPackageInfo implements MultiItemEntity, Parcelable {

    /**
     * Row kinds returned by getItemType; new objects start as ITEM_NORMAL until setItemType
     * changes them.
     */
    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_HEADER = 1;


    /**
     * Android uses this factory to rebuild objects from a Parcel and to size arrays of them.
     */
    public static final Creator<ReceiveRedPackageInfo> CREATOR = new Creator<ReceiveRedPackageInfo>() {
        @Override
        public ReceiveRedPackageInfo createFromParcel(Parcel in) {
            return new ReceiveRedPackageInfo(in);
        }

        @Override
        public ReceiveRedPackageInfo[] newArray(int size) {
            return new ReceiveRedPackageInfo[size];
        }
    };
    private long uid;
    private String avatar;
    private String nick;
    /**
     * A float, while setGetCoin takes an int that is widened on assignment.
     */
    private float getCoin;
    private long receiveTime;
    private long redPackId;

    private int count;//红包总份数
    private int totalCoin;//红包总钻石数
    private int received;//已领取份数

    private long senderUid;

    private String senderNick;
    private String senderAvatar;
    private int itemType = ITEM_NORMAL;

    public ReceiveRedPackageInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: uid, avatar, nick, getCoin, receiveTime, redPackId,
     * totalCoin, senderUid, senderNick, senderAvatar, count, received, itemType; moving one read
     * shifts every later field onto the wrong bytes.
     */
    protected ReceiveRedPackageInfo(Parcel in) {
        uid = in.readLong();
        avatar = in.readString();
        nick = in.readString();
        getCoin = in.readFloat();
        receiveTime = in.readLong();
        redPackId = in.readLong();
        totalCoin = in.readInt();
        senderUid = in.readLong();
        senderNick = in.readString();
        senderAvatar = in.readString();
        count = in.readInt();
        received = in.readInt();
        itemType = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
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
        return itemType;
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
        // receiveTime, count and received are parcelled but not printed here.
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
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in the Parcel
        // constructor, or objects rebuilt from the parcel get shifted values.
        dest.writeLong(uid);
        dest.writeString(avatar);
        dest.writeString(nick);
        dest.writeFloat(getCoin);
        dest.writeLong(receiveTime);
        dest.writeLong(redPackId);
        dest.writeInt(totalCoin);
        dest.writeLong(senderUid);
        dest.writeString(senderNick);
        dest.writeString(senderAvatar);
        dest.writeInt(count);
        dest.writeInt(received);
        dest.writeInt(itemType);
    }
}
