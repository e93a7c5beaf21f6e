/*
 * Parcelable record of a sent red packet, holding the packet id, the coins got and the total coins
 * as floats, and sender details. It also holds a list of ReceiveRedPackageInfo entries. The list
 * is written and read as a typed list through ReceiveRedPackageInfo.CREATOR, so each element is
 * flattened by its own Parcelable code. The public no-arg constructor plus setters let callers
 * build an instance by hand, while CREATOR rebuilds one from a Parcel.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类描述:发出去红包的信息
 */
public class SendRedPackageInfo implements Parcelable {

    private long redPackId;
    /**
     * Because the field is named getCoin, its accessors become getGetCoin and setGetCoin.
     */
    private float getCoin;
    private float totalCoin;
    private String senderNick;
    private String senderAvatar;
    private List<ReceiveRedPackageInfo> hisList;

    /**
     * Leaves every field at its default, with numbers at zero and strings and the list as null,
     * until setters are called.
     */
    public SendRedPackageInfo() {
    }

    /**
     * Must mirror writeToParcel, which writes long, float, float, string, string, then the typed
     * list.
     */
    protected SendRedPackageInfo(Parcel in) {
        redPackId = in.readLong();
        getCoin = in.readFloat();
        totalCoin = in.readFloat();
        senderNick = in.readString();
        senderAvatar = in.readString();
        // If a null list was written, Android's createTypedArrayList returns null here, so
        // getHisList can return null.
        hisList = in.createTypedArrayList(ReceiveRedPackageInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(redPackId);
        dest.writeFloat(getCoin);
        dest.writeFloat(totalCoin);
        dest.writeString(senderNick);
        dest.writeString(senderAvatar);
        // Each element is written through its own writeToParcel, so ReceiveRedPackageInfo must be
        // Parcelable.
        dest.writeTypedList(hisList);
    }

    public static final Creator<SendRedPackageInfo> CREATOR = new Creator<SendRedPackageInfo>() {
        @Override
        public SendRedPackageInfo createFromParcel(Parcel in) {
            return new SendRedPackageInfo(in);
        }

        @Override
        public SendRedPackageInfo[] newArray(int size) {
            return new SendRedPackageInfo[size];
        }
    };

    public float getGetCoin() {
        return getCoin;
    }

    public void setGetCoin(float getCoin) {
        this.getCoin = getCoin;
    }

    public float getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(float totalCoin) {
        this.totalCoin = totalCoin;
    }

    public List<ReceiveRedPackageInfo> getHisList() {
        return hisList;
    }

    public void setHisList(List<ReceiveRedPackageInfo> hisList) {
        this.hisList = hisList;
    }

    public long getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(long redPackId) {
        this.redPackId = redPackId;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }
}
