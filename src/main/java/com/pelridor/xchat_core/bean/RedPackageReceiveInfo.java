/*
 * Parcelable result of grabbing a red packet: the packet id, the coins received, the packet total,
 * the sender's uid, nick and avatar, two counts, and a history list of ReceiveRedPackageInfo
 * entries. No setters are declared, so the only shown code that assigns the fields is the Parcel
 * constructor, reached through CREATOR, which reads them in the same order writeToParcel writes
 * them.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//抢到的红包bean实体
public class RedPackageReceiveInfo implements Parcelable
{

    private long redPackId;
    private int getCoin;
    private int totalCoin;
    private long senderUid;
    private String senderNick;
    private String senderAvatar;
    private int count;
    private int received;
    private List<ReceiveRedPackageInfo> hisList;

    /**
     * Returns the field named getCoin, the amount received, which hasReceiveStatus also uses.
     */
    public int getCoin()
    {
        return getCoin;
    }

    public int getCount()
    {
        return count;
    }

    public String getSenderAvatar()
    {
        return senderAvatar;
    }

    public String getSenderNick()
    {
        return senderNick;
    }

    public long getSenderUid()
    {
        return senderUid;
    }

    public int getTotalCoin()
    {
        return totalCoin;
    }

    public long getRedPackId()
    {
        return redPackId;
    }

    public List<ReceiveRedPackageInfo> getHisList()
    {
        return hisList;
    }

    public int getReceived()
    {
        return received;
    }

    /**
     * True only when a positive amount was received; zero or a negative value counts as not
     * received.
     */
    public boolean hasReceiveStatus()
    {
        return getCoin > 0;
    }

    @Override
    public String toString()
    {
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
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.redPackId);
        dest.writeInt(this.getCoin);
        dest.writeInt(this.totalCoin);
        dest.writeLong(this.senderUid);
        dest.writeString(this.senderNick);
        dest.writeString(this.senderAvatar);
        dest.writeInt(this.count);
        dest.writeInt(this.received);
        // The history list is written as a length followed by each element through its own
        // writeToParcel; a null list is written with a length of -1, which createTypedArrayList in
        // the constructor turns back into null.
        dest.writeTypedList(this.hisList);
    }

    protected RedPackageReceiveInfo(Parcel in)
    {
        this.redPackId = in.readLong();
        this.getCoin = in.readInt();
        this.totalCoin = in.readInt();
        this.senderUid = in.readLong();
        this.senderNick = in.readString();
        this.senderAvatar = in.readString();
        this.count = in.readInt();
        this.received = in.readInt();
        // Relies on ReceiveRedPackageInfo.CREATOR to rebuild each history entry, so that type has
        // to keep a CREATOR whose read order matches its own write order.
        this.hisList = in.createTypedArrayList(ReceiveRedPackageInfo.CREATOR);
    }

    public static final Parcelable.Creator<RedPackageReceiveInfo> CREATOR = new Parcelable.Creator<RedPackageReceiveInfo>()
    {
        @Override
        public RedPackageReceiveInfo createFromParcel(Parcel source)
        {
            return new RedPackageReceiveInfo(source);
        }

        @Override
        public RedPackageReceiveInfo[] newArray(int size)
        {
            return new RedPackageReceiveInfo[size];
        }
    };
}
