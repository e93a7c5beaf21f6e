/*
 * Describes one match-list row for a multi-type adapter, with a user's profile, like and encounter
 * state, and an optional room. The row kind does not come from the stored itemType. getItemType
 * and getOnLineStatus both check whether inRoom is set, so a room makes getItemType return
 * ITEM_BLIND_DATE. The public onLine and country fields carry Gson SerializedName keys.
 * writeToParcel and the Parcel constructor share one field order, and inRoom travels as JSON text.
 */
package com.pelridor.xchat_core.across;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelridor.xchat_core.dynamic.LiveRoomInfo;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ComeAcrossMatchItemInfo implements Parcelable, MultiItemEntity {
    /**
     * 正常item
     */
    public static final byte ITEM_NORMAL = 0;
    /**
     * 相亲item
     */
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
    private String userDesc;
    private int age;
    private byte itemType;
    private long createTime;
    private String onLineStatus;//在线状态
    private long visitTime;
    private int isLike;//用户是否点赞
    private int comeAcrossStatus;//相遇状态
    private int upMicNum;
    private int top; //1 置顶
    private int liveStatus; //直播状态
    private long time;
    private LiveRoomInfo inRoom; //房间信息，不为空时为相亲item
    private String account;
    private List<ComeAcrossMatchItemInfo> acrossList;

    /**
     * The given kind is stored, written to the Parcel and printed by toString, but getItemType
     * does not read it.
     */
    public ComeAcrossMatchItemInfo(byte itemType) {
        this.itemType = itemType;
    }

    public String getAccount() {
        return account;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getUpMicNum() {
        return upMicNum;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getComeAcrossStatus() {
        return comeAcrossStatus;
    }

    /**
     * Only top == 1 counts as pinned.
     */
    public boolean getTop() {
        return top == 1;
    }

    public long getTime() {
        return time;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getHeight() {
        return height;
    }

    public String getPhone() {
        return phone;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Needs both the onLine flag and a room; the onLineStatus text is not read. For example,
     * onLine true with inRoom null gives false.
     */
    public boolean getOnLineStatus() {
        return onLine && inRoom != null;
    }


    public int getRole() {
        return role;
    }


    public String getAvatar() {
        return avatar;
    }

    /**
     * Derived from inRoom, not from the constructor argument: an item built with ITEM_BLIND_DATE
     * but no room returns ITEM_NORMAL (0), and any item with a room returns 1.
     */
    @Override
    public int getItemType() {
        if (getInRoom() == null) {
            return ITEM_NORMAL;
        } else {
            return ITEM_BLIND_DATE;
        }
    }

    public int getAge() {
        return age;
    }

    public long getUid() {
        return uid;
    }

    public long getBirth() {
        return birth;
    }

    public String getNick() {
        return nick;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public List<ComeAcrossMatchItemInfo> getAcrossList() {
        return acrossList;
    }

    public long getThumbTime() {
        return createTime;
    }

    public void setAcrossList(List<ComeAcrossMatchItemInfo> acrossList) {
        this.acrossList = acrossList;
    }

    /**
     * Stores the raw value; getIsLike reports only 1 as liked.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setComeAcrossStatus(int comeAcrossStatus) {
        this.comeAcrossStatus = comeAcrossStatus;
    }

    /**
     * Any value other than 1, including 0 or 2, gives false.
     */
    public boolean getIsLike() {
        return this.isLike == 1;
    }



    @Override
    public String toString() {
        // Prints only part of the state; inRoom, onLine, country, account and the like and status
        // counters are not included.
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

    /**
     * The order must match the Parcel constructor exactly. inRoom is written as JSON, so
     * getItemType and getOnLineStatus give the same result after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeLong(this.erbanNo);
        dest.writeString(this.phone);
        dest.writeLong(this.birth);
        dest.writeString(this.nick);
        dest.writeInt(this.gender);
        dest.writeInt(this.role);
        dest.writeString(this.avatar);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeInt(this.height);
        dest.writeString(this.userDesc);
        dest.writeInt(this.age);
        dest.writeByte(this.itemType);
        dest.writeLong(this.createTime);
        dest.writeString(this.onLineStatus);
        dest.writeLong(this.visitTime);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.acrossList);
        // Unlike AcrossItemInfo, the like, encounter, pin, live and time fields are carried
        // across.
        dest.writeInt(this.isLike);
        dest.writeInt(this.comeAcrossStatus);
        dest.writeInt(this.upMicNum);
        dest.writeInt(this.top);
        dest.writeInt(this.liveStatus);
        dest.writeLong(this.time);
        // Gson turns a null room into the text null, and fromJson reads that text back as null, so
        // an item without a room stays ITEM_NORMAL after a round trip.
        dest.writeString(new Gson().toJson(this.inRoom));
        dest.writeString(this.account);
        // The boolean is stored as one byte, 1 or 0, and read back with != 0.
        dest.writeByte(this.onLine ? (byte) 1 : (byte) 0);
        dest.writeString(this.country);
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means changing both at the
     * same position, or every later read shifts.
     */
    protected ComeAcrossMatchItemInfo(Parcel in) {
        this.uid = in.readLong();
        this.erbanNo = in.readLong();
        this.phone = in.readString();
        this.birth = in.readLong();
        this.nick = in.readString();
        this.gender = in.readInt();
        this.role = in.readInt();
        this.avatar = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.height = in.readInt();
        this.userDesc = in.readString();
        this.age = in.readInt();
        this.itemType = in.readByte();
        this.createTime = in.readLong();
        this.onLineStatus = in.readString();
        this.visitTime = in.readLong();
        // Nested items are rebuilt recursively through this class's CREATOR.
        this.acrossList = in.createTypedArrayList(ComeAcrossMatchItemInfo.CREATOR);
        this.isLike = in.readInt();
        this.comeAcrossStatus = in.readInt();
        this.upMicNum = in.readInt();
        this.top = in.readInt();
        this.liveStatus = in.readInt();
        this.time = in.readLong();
        // A new Gson instance parses the room JSON written above into a LiveRoomInfo, or null.
        this.inRoom = new Gson().fromJson(in.readString(), LiveRoomInfo.class);
        this.account = in.readString();
        this.onLine = in.readByte() != 0;
        this.country = in.readString();
    }

    /**
     * Android finds this static field by name to recreate items and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<ComeAcrossMatchItemInfo> CREATOR = new Parcelable.Creator<ComeAcrossMatchItemInfo>() {
        @Override
        public ComeAcrossMatchItemInfo createFromParcel(Parcel source) {
            return new ComeAcrossMatchItemInfo(source);
        }

        @Override
        public ComeAcrossMatchItemInfo[] newArray(int size) {
            return new ComeAcrossMatchItemInfo[size];
        }
    };


    /**
     * Maps the JSON key onLine; it defaults to false, so getOnLineStatus stays false until it is
     * set.
     */
    @SerializedName("onLine")
    public boolean onLine = false;

    /**
     * Maps the JSON key country; this class only parcels it and otherwise does not read it.
     */
    @SerializedName("country")
    public String country;
}
