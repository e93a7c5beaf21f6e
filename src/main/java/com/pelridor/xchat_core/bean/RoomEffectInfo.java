/*
 * Carries one room effect: image URLs, text, two index strings, an SVG flag and a photo URL. It
 * can be sent between Android components as a Parcelable. CREATOR rebuilds an instance through the
 * protected Parcel constructor. That constructor must read values in the exact order writeToParcel
 * writes them.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;


public final class RoomEffectInfo implements Parcelable {
    private String url;

    private String urlAr;
    private String text;
    private String avatar_idx;
    private String text_idx;

    private boolean isHasSVG;

    private String photoUrl;

    /**
     * Reads url, urlAr, text, avatar_idx, text_idx, a flag byte, then photoUrl. Reordering any
     * read without matching writeToParcel shifts every later value into the wrong field.
     */
    protected RoomEffectInfo(Parcel in) {
        url = in.readString();
        urlAr = in.readString();
        text = in.readString();
        avatar_idx = in.readString();
        text_idx = in.readString();
        // The boolean travels as a byte; any non-zero byte reads back as true.
        isHasSVG = in.readByte() != 0;
        photoUrl = in.readString();
    }

    /**
     * Required by Parcelable. Both createFromParcel and newArray delegate directly to the
     * constructor and array allocation.
     */
    public static final Creator<RoomEffectInfo> CREATOR = new Creator<RoomEffectInfo>() {
        @Override
        public RoomEffectInfo createFromParcel(Parcel in) {
            return new RoomEffectInfo(in);
        }

        @Override
        public RoomEffectInfo[] newArray(int size) {
            return new RoomEffectInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getAvatar_idx() {
        return avatar_idx;
    }

    public String getText_idx() {
        return text_idx;
    }

    public boolean isHasSVG() {
        return isHasSVG;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUrlAr() {
        return urlAr;
    }

    @Override
    public String toString() {
        return "RoomEffectInfo{" +
                "url='" + url + '\'' +
                ", text='" + text + '\'' +
                ", avatar_idx='" + avatar_idx + '\'' +
                ", text_idx='" + text_idx + '\'' +
                ", isHasSVG=" + isHasSVG +
                ", photoUrl='" + photoUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must mirror the Parcel constructor. isHasSVG is stored as byte 1 or 0 because it
     * is written with writeByte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(urlAr);
        dest.writeString(text);
        dest.writeString(avatar_idx);
        dest.writeString(text_idx);
        dest.writeByte((byte) (isHasSVG ? 1 : 0));
        dest.writeString(photoUrl);
    }
}
