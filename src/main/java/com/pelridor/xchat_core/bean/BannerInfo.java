package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One banner of a banner list. skipType says what a tap opens with skipUri: 2 a room (skipUri is
 * JSON naming it), 3 a web page, 4 a deep link, 5 a topic. homeIndexType places home banners
 * (1 top, 2 hot list). bannerUsers and uiKeyDetailList fill the animated kinds of banner.
 */
public class BannerInfo implements Parcelable {

    public String bannerPic;
    private String realUrl;
    private int skipType;
    private String skipUri;
    private int homeIndexType;
    private List<BannerUser> bannerUsers;
    private List<CustomizeSVGABannerEntity> uiKeyDetailList;

    public String getBannerPic() {
        return bannerPic;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public int getHomeIndexType() {
        return homeIndexType;
    }

    public List<BannerUser> getBannerUsers() {
        return bannerUsers;
    }

    public List<CustomizeSVGABannerEntity> getUiKeyDetailList() {
        return uiKeyDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerPic);
        dest.writeString(realUrl);
        dest.writeInt(skipType);
        dest.writeString(skipUri);
        dest.writeInt(homeIndexType);
        dest.writeTypedList(bannerUsers);
        dest.writeTypedList(uiKeyDetailList);
    }

    protected BannerInfo(Parcel in) {
        bannerPic = in.readString();
        realUrl = in.readString();
        skipType = in.readInt();
        skipUri = in.readString();
        homeIndexType = in.readInt();
        bannerUsers = in.createTypedArrayList(BannerUser.CREATOR);
        uiKeyDetailList = in.createTypedArrayList(CustomizeSVGABannerEntity.CREATOR);
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel source) {
            return new BannerInfo(source);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };
}
