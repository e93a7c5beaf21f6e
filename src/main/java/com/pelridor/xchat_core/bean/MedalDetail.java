/*
 * Mutable Parcelable record of one medal detail: a text, a long time value, a url and a grade. The
 * no-arg constructor and setters build it directly. writeToParcel and the Parcel constructor carry
 * all four fields in the order detail, time, url, grade.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalDetail implements Parcelable {

    private String detail;
    private long time;
    private String url;
    private int grade;


    public MedalDetail() {
    }

    public String getDetail() {
        return detail;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "MedalDetail{" +
                "detail='" + detail + '\'' +
                ", time=" + time +
                ", url='" + url + '\'' +
                ", grade=" + grade +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detail);
        dest.writeLong(this.time);
        dest.writeString(this.url);
        dest.writeInt(this.grade);
    }

    /**
     * Must read in the same order as writeToParcel. Swapping any two reads would misread every
     * value from that point on.
     */
    protected MedalDetail(Parcel in) {
        this.detail = in.readString();
        this.time = in.readLong();
        this.url = in.readString();
        this.grade = in.readInt();
    }

    public static final Creator<MedalDetail> CREATOR = new Creator<MedalDetail>() {
        @Override
        public MedalDetail createFromParcel(Parcel source) {
            return new MedalDetail(source);
        }

        @Override
        public MedalDetail[] newArray(int size) {
            return new MedalDetail[size];
        }
    };
}
