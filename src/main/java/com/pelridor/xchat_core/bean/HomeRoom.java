/*
 * Describes one entry in a room list: a room's id, title, tags and state together with its owner's
 * profile fields such as nick, avatar, age and region. As a MultiItemEntity it tells a list
 * adapter which layout to use through itemType, whose named values are BANNER_TYPE, HEADER_TYPE
 * and NORMAL_TYPE. As a Parcelable it moves between Android components, but writeToParcel and the
 * Parcel constructor carry only part of the fields, in one fixed order both must keep. A few
 * getters turn integer flags into booleans or shorten the nick for display.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import com.google.gson.annotations.SerializedName;

public class HomeRoom implements MultiItemEntity, Parcelable {

    /**
     * Layout kinds returned by getItemType; a new HomeRoom starts as NORMAL_TYPE, which is 0.
     */
    public static final int BANNER_TYPE = 1;
    public static final int HEADER_TYPE = 2;
    public static final int NORMAL_TYPE = 0;

    /**
     * These STATUS values are static but not final, so any code can reassign them; the status
     * field starts at 0, which equals none of them.
     */
    public static int STATUS_BLIND_DATE = 1;
    public static int STATUS_EXCLUSIVE_BLIND_DATE = 3;
    public static int STATUS_MAKE_FRIENDS = 2;
    public static int STATUS_ON_LINE = 4;
    public static int STATUS_OFFLINE = 5;


    /**
     * Public and written to the parcel, so the layout kind survives passing the object between
     * components.
     */
    public int itemType = NORMAL_TYPE;
    private int status = 0;

    private int seqNo;

    private int gender;
    private String avatar;
    private String birth;
    private String frameUrl;
    private String frameUrlAr;
    private boolean hasFhd;
    private String city;
    public String tagPict;
    private int age;
    private int region;
    private String userDesc;
    private String nick;
    private long uid;
    public int tagId;

    public String title;

    private long erbanNo;
    private int prettyErbanNoLevel;
    private boolean hasPrettyErbanNo;
    /**
     * Boxed Boolean, so getHasFrameVggPic returns null rather than false when nothing set it.
     */
    private Boolean hasFrameVggPic;
    private int type;

    private long roomId;
    /**
     * valid has a getter but no setter and is not parceled, so a copy rebuilt from a parcel reads
     * false.
     */
    private boolean valid;

    public String roomTagEn;

    /**
     * recomType and anchorLv start at 0, are parceled, and have getters but no setters.
     */
    private int recomType = 0;

    /**
     * Unlike roomTagEn and roomTagAr this tag is not parceled, so a rebuilt copy always has null
     * here.
     */
    @Deprecated
    public String roomTag;
    private int anchorLv = 0;

    public List<BannerInfo> bannerInfoList;

    public String badge;
    public String roomTagAr;

    /**
     * Only the value 1 makes isAvatarGif true; 0, 2 or any other number reads as false.
     */
    private int avatarGif;
    /**
     * Stored and parceled as a byte; isEmptyMicro is true only for 1, while getIsEmptyMic returns
     * the raw byte.
     */
    private byte isEmptyMic;
    private long popularity;
    private int roomPkStatus;
    public String roomDesc;
    /**
     * 是否禁播
     * true 禁播
     * false 未禁播
     */
    private boolean isBlock;
    private String province;
    /**
     * Filled from the countryInfo JSON key and not parceled.
     */
    @SerializedName("countryInfo")
    public CountryInfo countryInfo;

    public int onlineNum;

    public String roomPwd;

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public int getAge() {
        return age;
    }

    public int getRegion() {
        return region;
    }


    public long getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRegion(int region) {
        this.region = region;
    }


    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isValid() {
        return valid;
    }

    public int getRecomType() {
        return recomType;
    }

    public boolean isAvatarGif() {
        return avatarGif == 1;
    }

    public void setIsEmptyMic(byte isEmptyMic) {
        this.isEmptyMic = isEmptyMic;
    }

    public boolean isEmptyMicro() {
        return isEmptyMic == 1;
    }

    public byte getIsEmptyMic() {
        return isEmptyMic;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getAnchorLv() {
        return anchorLv;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public List<BannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }

    public void setRoomTagEn(String roomTagEn) {
        this.roomTagEn = roomTagEn;
    }

    public String getRoomTagAr() {
        return roomTagAr;
    }

    public void setRoomTagAr(String roomTagAr) {
        this.roomTagAr = roomTagAr;
    }

    public String getRoomTagEn() {
        return roomTagEn;
    }

    public String getTagPict() {
        return tagPict;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public String getFrameUrlAr(){
        return frameUrlAr;
    }
    public boolean isHasFhd() {
        return hasFhd;
    }

    public Boolean getHasFrameVggPic() {
        return hasFrameVggPic;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public int getPrettyErbanNoLevel() {
        return prettyErbanNoLevel;
    }

    public boolean getHasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    public long getPopularity() {
        return popularity;
    }

    public int getRoomPkStatus() {
        return roomPkStatus;
    }

    public boolean isBlock() {
        return isBlock;
    }

    /**
     * IntRange(0, 7) is inclusive, so eight characters are kept. A twelve-character nick becomes
     * its first eight characters plus "…". Nicks of eight or fewer characters are returned as they
     * are.
     */
    public String getEllipsizeNick() {
        // length() is called directly, so a null nick throws NullPointerException; the field has
        // no default value.
        if (nick.length() > 8) {
            return StringsKt.substring(nick, new IntRange(0, 7)) + "…";
        } else {
            return nick;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only a subset of fields: frameUrl, frameUrlAr, hasFhd, tagId, erbanNo,
     * prettyErbanNoLevel, hasPrettyErbanNo, hasFrameVggPic, valid, roomTag, avatarGif, popularity,
     * roomPkStatus, roomDesc, isBlock, countryInfo, onlineNum and roomPwd are skipped, so a copy
     * rebuilt by CREATOR holds Java defaults for them. The order here is the contract the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeString(this.birth);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeInt(this.age);
        dest.writeInt(this.region);
        dest.writeString(this.userDesc);
        dest.writeString(this.nick);
        dest.writeInt(this.seqNo);
        dest.writeInt(this.itemType);
        dest.writeInt(this.status);
        dest.writeLong(this.uid);
        dest.writeLong(this.roomId);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.anchorLv);
        dest.writeInt(this.recomType);
        // A null list is written as a marker that createTypedArrayList turns back into null; each
        // entry goes through BannerInfo's own parcel code.
        dest.writeTypedList(this.bannerInfoList);
        dest.writeString(this.badge);
        dest.writeString(this.tagPict);
        dest.writeString(this.roomTagAr);
        dest.writeString(this.roomTagEn);
        dest.writeByte(this.isEmptyMic);
    }

    /**
     * Fields keep their initializers, so itemType is NORMAL_TYPE and status, recomType and
     * anchorLv are 0.
     */
    public HomeRoom() {
    }

    /**
     * Reads in exactly the writeToParcel order; one mismatched read, such as readInt where a
     * string was written, shifts every later field.
     */
    protected HomeRoom(Parcel in) {
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.birth = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.age = in.readInt();
        this.region = in.readInt();
        this.userDesc = in.readString();
        this.nick = in.readString();
        this.seqNo = in.readInt();
        this.itemType = in.readInt();
        this.status = in.readInt();
        this.uid = in.readLong();
        this.roomId = in.readLong();
        this.title = in.readString();
        this.type = in.readInt();
        this.anchorLv = in.readInt();
        this.recomType = in.readInt();
        // Pairs with writeTypedList; BannerInfo.CREATOR must rebuild exactly what BannerInfo
        // writes.
        this.bannerInfoList = in.createTypedArrayList(BannerInfo.CREATOR);
        this.badge = in.readString();
        this.tagPict = in.readString();
        this.roomTagAr = in.readString();
        this.roomTagEn = in.readString();
        this.isEmptyMic = in.readByte();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild HomeRoom objects and arrays from
     * a parcel.
     */
    public static final Creator<HomeRoom> CREATOR = new Creator<HomeRoom>() {
        @Override
        public HomeRoom createFromParcel(Parcel in) {
            return new HomeRoom(in);
        }

        @Override
        public HomeRoom[] newArray(int size) {
            return new HomeRoom[size];
        }
    };
}
