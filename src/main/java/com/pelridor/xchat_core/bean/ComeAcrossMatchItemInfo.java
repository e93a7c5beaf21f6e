/*
 * Describes one user card in a match list, passed between screens as a Parcelable and shown
 * through a multi-type adapter. Profile fields, presence data, an optional room and a nested list
 * of the same type are written by writeToParcel. The Parcel constructor reads them back in one
 * fixed order. getItemType and getOnLineStatus both depend on whether a room is attached. Several
 * int codes are exposed as booleans by comparing them with 1.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ComeAcrossMatchItemInfo implements Parcelable, MultiItemEntity {

    /**
     * Return values of getItemType: ITEM_NORMAL when inRoom is null, ITEM_BLIND_DATE when a room
     * is attached.
     */
    public static final byte ITEM_NORMAL = 0;
    public static final byte ITEM_BLIND_DATE = 1;

    private long uid;
    private long erbanNo;
    private String phone;
    private long birth;
    private String nick;
    private int gender;
    private int role;
    private String avatar;
    private String province;
    private String city;
    private int height;
    private String userDesc; // 個性簽名
    private int age;
    /**
     * Set by the constructor and parcelled, but getItemType does not read it; the row kind comes
     * from inRoom.
     */
    private byte itemType;

    /**
     * onLine and country are public, and Gson's SerializedName maps them to the JSON keys "onLine"
     * and "country".
     */
    @SerializedName("onLine")
    public boolean onLine = false;
    @SerializedName("country")
    public String country;
    /**
     * Exposed through getThumbTime rather than a getter named after the field.
     */
    private long createTime;//缩略图更新时间
    private LiveRoomInfo inRoom;
    /**
     * Parcelled and printed, but getOnLineStatus computes its answer from onLine and inRoom, not
     * from this string.
     */
    private String onLineStatus;
    private int isLike;// 是否喜歡(0:否, 1:是)
    /**
     * Nested cards of the same type. writeTypedList and createTypedArrayList carry a null list as
     * null and rebuild each element through this class's own CREATOR.
     */
    private List<ComeAcrossMatchItemInfo> acrossList;
    private String account;
    private long visitTime; // 探访时间
    private int top;  // 置顶
    private long time;
    private int comeAcrossStatus;   // 获取约会卡状态
    private int liveStatus; // 直播狀態
    private int upMicNum;   // 上麥人數

    /**
     * Only the item kind is set and every other field keeps its default. inRoom starts null, so
     * getItemType returns ITEM_NORMAL until a room is filled in, whatever kind was passed.
     */
    public ComeAcrossMatchItemInfo(byte itemType) {
        this.itemType = itemType;
    }

    /**
     * Reads in the order writeToParcel writes, so getItemType and getOnLineStatus give the same
     * result after a round trip.
     */
    protected ComeAcrossMatchItemInfo(Parcel in) {
        uid = in.readLong();
        erbanNo = in.readLong();
        phone = in.readString();
        birth = in.readLong();
        nick = in.readString();
        gender = in.readInt();
        role = in.readInt();
        avatar = in.readString();
        province = in.readString();
        city = in.readString();
        height = in.readInt();
        userDesc = in.readString();
        age = in.readInt();
        itemType = in.readByte();
        createTime = in.readLong();
        onLineStatus = in.readString();
        visitTime = in.readLong();
        acrossList = in.createTypedArrayList(ComeAcrossMatchItemInfo.CREATOR);
        isLike = in.readInt();
        comeAcrossStatus = in.readInt();
        upMicNum = in.readInt();
        top = in.readInt();
        liveStatus = in.readInt();
        time = in.readLong();
        // The LiveRoomInfo class loader is passed so the nested Parcelable can be rebuilt; a null
        // inRoom written by writeParcelable reads back as null.
        inRoom = in.readParcelable(LiveRoomInfo.class.getClassLoader());
        account = in.readString();
        onLine = in.readByte() != 0;
        country = in.readString();
    }

    public static final Creator<ComeAcrossMatchItemInfo> CREATOR = new Creator<ComeAcrossMatchItemInfo>() {
        @Override
        public ComeAcrossMatchItemInfo createFromParcel(Parcel in) {
            return new ComeAcrossMatchItemInfo(in);
        }

        @Override
        public ComeAcrossMatchItemInfo[] newArray(int size) {
            return new ComeAcrossMatchItemInfo[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public List<ComeAcrossMatchItemInfo> getAcrossList() {
        return acrossList;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public int getComeAcrossStatus() {
        return comeAcrossStatus;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }

    /**
     * Only 1 means true; 0, 2 or any other code gives false. getTop follows the same rule for top.
     */
    public boolean getIsLike() {
        return isLike == 1;
    }

    @Override
    public int getItemType() {
        if (getInRoom() == null) {
            return ITEM_NORMAL;
        } else {
            return ITEM_BLIND_DATE;
        }
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getNick() {
        return nick;
    }

    /**
     * True only when the onLine flag is set and a room is attached: onLine true with inRoom null
     * gives false.
     */
    public boolean getOnLineStatus() {
        return onLine && inRoom != null;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getRole() {
        return role;
    }

    public long getThumbTime() {
        return createTime;
    }

    public long getTime() {
        return time;
    }

    public boolean getTop() {
        return top == 1;
    }

    public long getUid() {
        return uid;
    }

    public int getUpMicNum() {
        return upMicNum;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAcrossList(List<ComeAcrossMatchItemInfo> acrossList) {
        this.acrossList = acrossList;
    }

    public void setComeAcrossStatus(int comeAcrossStatus) {
        this.comeAcrossStatus = comeAcrossStatus;
    }

    public void setIsLike(int like) {
        isLike = like;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    @Override
    public String toString() {
        return "ComeAcrossMatchItemInfo{" +
                "uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", phone='" + phone + '\'' +
                ", birth=" + birth +
                ", nick='" + nick + '\'' +
                ", gender=" + gender +
                ", role=" + role +
                ", avatar='" + avatar + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", height='" + height + '\'' +
                ", userDesc='" + userDesc + '\'' +
                ", age=" + age +
                ", itemType=" + itemType +
                ", thumbTime=" + createTime +
                ", onLineStatus=" + onLineStatus +
                ", onLineStatus=" + visitTime +
                ", acrossList=" + acrossList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(erbanNo);
        dest.writeString(phone);
        dest.writeLong(birth);
        dest.writeString(nick);
        dest.writeInt(gender);
        dest.writeInt(role);
        dest.writeString(avatar);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeInt(height);
        dest.writeString(userDesc);
        dest.writeInt(age);
        dest.writeByte(itemType);
        dest.writeLong(createTime);
        dest.writeString(onLineStatus);
        dest.writeLong(visitTime);
        // A null list is written as a marker that createTypedArrayList reads back as null; each
        // element is written through this class's writeToParcel.
        dest.writeTypedList(acrossList);
        dest.writeInt(isLike);
        dest.writeInt(comeAcrossStatus);
        dest.writeInt(upMicNum);
        dest.writeInt(top);
        dest.writeInt(liveStatus);
        dest.writeLong(time);
        // flags is passed through so the nested room writes itself under the same parcel flags as
        // this card.
        dest.writeParcelable(inRoom, flags);
        dest.writeString(account);
        // Booleans go as a 1 or 0 byte; the Parcel constructor turns any non-zero byte back into
        // true.
        dest.writeByte(onLine ? (byte) 1 : (byte) 0);
        dest.writeString(country);
    }
}
