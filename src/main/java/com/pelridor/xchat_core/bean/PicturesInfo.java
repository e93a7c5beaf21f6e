/*
 * Holds one picture entry (its id, owning moment id, url, layout type and picture count) and lets
 * it travel inside an Android Parcel. writeToParcel writes the five fields in a fixed order. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two must be edited together. After construction, only picCount and layoutType can be
 * changed.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicturesInfo implements Parcelable {
    private long id;
    private int momentId;
    private String url;
    private String layoutType;
    private int picCount;

    public long getId() {
        return id;
    }

    public int getMomentId() {
        return momentId;
    }

    public String getUrl() {
        return url;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public int getPicCount() {
        return picCount;
    }

    @Override
    public String toString() {
        return "PicturesInfo{" +
                "id=" + id +
                ", momentId=" + momentId +
                ", url='" + url + '\'' +
                ", layoutType='" + layoutType + '\'' +
                ", picCount=" + picCount +
                '}';
    }

    public static final Creator<PicturesInfo> CREATOR = new Creator<PicturesInfo>() {
        @Override
        public PicturesInfo createFromParcel(Parcel in) {
            return new PicturesInfo(in);
        }

        @Override
        public PicturesInfo[] newArray(int size) {
            return new PicturesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: long id, int momentId, string url, string layoutType,
        // then int picCount. A new field must be appended here and read at the same position in
        // the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeInt(this.momentId);
        dest.writeString(this.url);
        dest.writeString(this.layoutType);
        dest.writeInt(this.picCount);
    }

    protected PicturesInfo(Parcel in) {
        this.id = in.readLong();
        this.momentId = in.readInt();
        this.url = in.readString();
        this.layoutType = in.readString();
        this.picCount = in.readInt();
    }
}
