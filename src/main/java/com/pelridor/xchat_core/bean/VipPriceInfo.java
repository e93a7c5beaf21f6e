/*
 * Holds one VIP price option (product id, name, current money, old price and a single value) and
 * implements Android's Parcelable so it can be passed between components in a Parcel.
 * writeToParcel writes the five fields in a fixed order, the protected Parcel constructor reads
 * them back in that same order, and CREATOR calls that constructor when the platform rebuilds the
 * object. The public constructor and setters fill fields directly with no checks.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPriceInfo implements Parcelable {

    private String chargeProdId;
    private String prodName;

    private int money;
    /**
     * Kept separately from money; nothing here requires oldPrice to be higher than money.
     */
    private int oldPrice;
    private String single;

    public String getChargeProdId() {
        return chargeProdId;
    }

    public VipPriceInfo(String chargeProdId, String prodName, int money, int oldPrice, String single) {
        this.chargeProdId = chargeProdId;
        this.prodName = prodName;
        this.money = money;
        this.oldPrice = oldPrice;
        this.single = single;
    }

    public int getMoney() {
        return money;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public String getProdName() {
        return prodName;
    }

    public String getSingle() {
        return single;
    }

    public void setChargeProdId(String chargeProdId) {
        this.chargeProdId = chargeProdId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; moving or
        // adding a field on only one side would shift values, for example loading prodName into
        // chargeProdId.
        dest.writeString(this.chargeProdId);
        dest.writeString(this.prodName);
        dest.writeInt(this.money);
        dest.writeInt(this.oldPrice);
        dest.writeString(this.single);
    }

    protected VipPriceInfo(Parcel in) {
        this.chargeProdId = in.readString();
        this.prodName = in.readString();
        this.money = in.readInt();
        this.oldPrice = in.readInt();
        this.single = in.readString();
    }

    public static final Creator<VipPriceInfo> CREATOR = new Creator<VipPriceInfo>() {
        @Override
        public VipPriceInfo createFromParcel(Parcel source) {
            return new VipPriceInfo(source);
        }

        @Override
        public VipPriceInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new VipPriceInfo[size];
        }
    };
}
