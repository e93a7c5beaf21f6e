/*
 * Holds one icon entry as six strings and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, params, pic,
 * activity, title, url, subtitle, and CREATOR calls that constructor to rebuild an object from a
 * parcel.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeIcon implements Parcelable {

    private String params;
    private String pic;
    private String activity;
    private String title;
    private String url;
    private String subtitle;

    /**
     * Each read must match a write in writeToParcel one for one; reordering or adding a field on
     * only one side shifts every later string into the wrong field.
     */
    protected HomeIcon(Parcel in) {
        params = in.readString();
        pic = in.readString();
        activity = in.readString();
        title = in.readString();
        url = in.readString();
        subtitle = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel HomeIcon; since the
     * constructor it calls is protected, this is how a parcel becomes a HomeIcon outside
     * subclasses.
     */
    public static final Creator<HomeIcon> CREATOR = new Creator<HomeIcon>() {
        @Override
        public HomeIcon createFromParcel(Parcel in) {
            return new HomeIcon(in);
        }

        @Override
        public HomeIcon[] newArray(int size) {
            return new HomeIcon[size];
        }
    };

    public String getActivity() {
        return activity;
    }

    public String getParams() {
        return params;
    }

    public String getPic() {
        return pic;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors travel in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(params);
        dest.writeString(pic);
        dest.writeString(activity);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(subtitle);
    }
}
