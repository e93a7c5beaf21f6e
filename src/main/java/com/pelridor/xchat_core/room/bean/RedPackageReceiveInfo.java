/*
 * Holds the result of opening a red packet: the sender's uid, nick and avatar, the packet id, the
 * coins this user got, the packet's total coins, its count and received figures, and a history
 * list of receive entries. Fields are exposed only through getters, and the one constructor shown
 * rebuilds an instance from a Parcel through CREATOR. That constructor reads the fields back in
 * the same order that writeToParcel writes them.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RedPackageReceiveInfo implements Parcelable {

    private long senderUid;
    private String senderNick;
    private String senderAvatar;
    private long redPackId;
    private int getCoin;
    private int totalCoin;
    private int count;
    private int received;
    private List<ReceiveRedPackageInfo> hisList;

    public long getSenderUid() {
        return senderUid;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public long getRedPackId() {
        return redPackId;
    }

    public int getCoin() {
        return getCoin;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public int getCount() {
        return count;
    }

    public int getReceived() {
        return received;
    }

    public List<ReceiveRedPackageInfo> getHisList() {
        return hisList;
    }

    /**
     * Any positive getCoin counts as having received. For example, getCoin 5 gives true, while 0
     * or a negative value gives false.
     */
    public boolean hasReceiveStatus() {
        return getCoin > 0;
    }


    @Override
    public String toString() {
        return "RedPackageReceiveInfo{" +
                "redPackId=" + redPackId +
                ", getCoin=" + getCoin +
                ", totalCoin=" + totalCoin +
                ", senderUid=" + senderUid +
                ", senderNick='" + senderNick + '\'' +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", count=" + count +
                ", received=" + received +
                ", hisList=" + hisList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly: redPackId, getCoin,
        // totalCoin, senderUid, nick, avatar, count, received, then the list. Reordering one side
        // alone shifts every later read.
        dest.writeLong(this.redPackId);
        dest.writeInt(this.getCoin);
        dest.writeInt(this.totalCoin);
        dest.writeLong(this.senderUid);
        dest.writeString(this.senderNick);
        dest.writeString(this.senderAvatar);
        dest.writeInt(this.count);
        dest.writeInt(this.received);
        // writeTypedList writes a count followed by each element's own parcel form. A null list is
        // written so that createTypedArrayList in the constructor reads it back as null.
        dest.writeTypedList(this.hisList);
    }

    protected RedPackageReceiveInfo(Parcel in) {
        this.redPackId = in.readLong();
        this.getCoin = in.readInt();
        this.totalCoin = in.readInt();
        this.senderUid = in.readLong();
        this.senderNick = in.readString();
        this.senderAvatar = in.readString();
        this.count = in.readInt();
        this.received = in.readInt();
        this.hisList = in.createTypedArrayList(ReceiveRedPackageInfo.CREATOR);
    }

    public static final Creator<RedPackageReceiveInfo> CREATOR = new Creator<RedPackageReceiveInfo>() {
        @Override
        public RedPackageReceiveInfo createFromParcel(Parcel source) {
            return new RedPackageReceiveInfo(source);
        }

        @Override
        public RedPackageReceiveInfo[] newArray(int size) {
            return new RedPackageReceiveInfo[size];
        }
    };
}
