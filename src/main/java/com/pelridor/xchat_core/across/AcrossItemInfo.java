/*
 * Describes one row of a list for a multi-type adapter. The constructor fixes the row kind, one of
 * the ITEM_ constants, and getItemType hands it to the adapter, while the other fields hold a
 * user's profile and status. Several int flags become booleans by comparing with 1, and
 * getOnLineStatus and showFindHimStatus derive display state from the raw fields. Instances can
 * pass through a Parcel, but writeToParcel and the Parcel constructor carry only part of the
 * fields, in one shared order.
 */
package com.pelridor.xchat_core.across;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelridor.xchat_core.dynamic.LiveRoomInfo;
import app.storage.StringUtils;

import java.util.List;

public class AcrossItemInfo implements Parcelable, MultiItemEntity {
    /**
     * 正常item
     */
    public static final byte ITEM_NORMAL = 0;
    /**
     * 相遇item
     */
    public static final byte ITEM_ACROSS = 1;
    /**
     * 空占位item
     */
    public static final byte ITEM_EMPTY = 2;

    /**
     * 相亲item
     */
    public static final byte ITEM_BLIND_DATE = 3;

    /**
     * 状态在线
     */
    public static final byte STATUS_ONLINE = 1;
    /**
     * 状态好友
     */
    public static final byte STATUS_FRIEND = 2;
    public static final byte STATUS_ON_LIVE = 3;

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
    private byte itemType;//ITEM_NORMAL ITEM_ACROSS ITEM_EMPTY ITEM_BLIND_DATE
    private long createTime;
    private String onLineStatus;//在线状态
    private long visitTime;
    private int isLike;
    private int comeAcrossStatus;//相遇状态
    private int upMicNum;
    private int top; //1 置顶
    private int liveStatus; //直播状态
    private long time;
    private LiveRoomInfo inRoom; //房间信息
    private String account;
    private int vipStatus; //vip状态，1.表示是vip
    private List<AcrossItemInfo> acrossList;

    /**
     * Only the row kind is set here; every other field keeps its Java default (0 or null) until a
     * setter or the Parcel constructor fills it.
     */
    public AcrossItemInfo(byte itemType) {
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

    /**
     * True when getOnLineStatus is true or comeAcrossStatus is 2 or 3; for example, status 1 with
     * onLineStatus null gives false, while status 3 gives true whatever onLineStatus holds.
     */
    public boolean showFindHimStatus() {
        return getOnLineStatus() || getComeAcrossStatus() == 2 || getComeAcrossStatus() == 3;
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
     * Only the value 1 counts as pinned; 0, 2 or any other value returns false.
     */
    public boolean getTop() {
        return top == 1;
    }

    public boolean isVip() {
        return vipStatus == 1;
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
     * True only for the exact string literal below; null, empty or any other text, including the
     * same text with extra spaces, yields false.
     */
    public boolean getOnLineStatus() {
        return StringUtils.isNotEmpty(onLineStatus) && "直播中".equals(onLineStatus);
    }

    public boolean isLike() {
        return isLike == 1;
    }

    public int getRole() {
        return role;
    }


    public String getAvatar() {
        return avatar;
    }

    /**
     * The byte is widened to int for the adapter, so ITEM_NORMAL to ITEM_BLIND_DATE give view
     * types 0 to 3.
     */
    @Override
    public int getItemType() {
        return itemType;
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

    public List<AcrossItemInfo> getAcrossList() {
        return acrossList;
    }

    /**
     * Returns createTime, not the time field.
     */
    public long getThumbTime() {
        return createTime;
    }

    public void setAcrossList(List<AcrossItemInfo> acrossList) {
        this.acrossList = acrossList;
    }

    /**
     * Stores the raw value; isLike() treats only 1 as liked.
     */
    public void setLike(int like) {
        isLike = like;
    }

    @Override
    public String toString() {
        return "AcrossItemInfo{" +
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
                ", height=" + height +
                ", userDesc='" + userDesc + '\'' +
                ", age=" + age +
                ", itemType=" + itemType +
                ", createTime=" + createTime +
                ", onLineStatus='" + onLineStatus + '\'' +
                ", visitTime=" + visitTime +
                ", isLike=" + isLike +
                ", comeAcrossStatus=" + comeAcrossStatus +
                ", upMicNum=" + upMicNum +
                ", top=" + top +
                ", liveStatus=" + liveStatus +
                ", account='" + account + '\'' +
                ", time=" + time +
                ", vipStatus=" + vipStatus +
                ", inRoom=" + inRoom +
                ", acrossList=" + acrossList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in the same order the Parcel constructor reads. isLike, comeAcrossStatus,
     * upMicNum, top, liveStatus, time, inRoom and account are not written, so a copy rebuilt from
     * the Parcel has them as 0 or null.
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
        // A null list is written as a marker that createTypedArrayList turns back into null; each
        // element is written with this same method.
        dest.writeTypedList(this.acrossList);
        // vipStatus comes after the list here and is read last in the constructor, so both must
        // move together.
        dest.writeInt(vipStatus);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later read.
     */
    protected AcrossItemInfo(Parcel in) {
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
        // Nested items are rebuilt through this class's own CREATOR.
        this.acrossList = in.createTypedArrayList(AcrossItemInfo.CREATOR);
        this.vipStatus = in.readInt();
    }

    /**
     * Android locates this static field by name to rebuild instances from a Parcel; newArray lets
     * it allocate typed arrays.
     */
    public static final Parcelable.Creator<AcrossItemInfo> CREATOR = new Parcelable.Creator<AcrossItemInfo>() {
        @Override
        public AcrossItemInfo createFromParcel(Parcel source) {
            return new AcrossItemInfo(source);
        }

        @Override
        public AcrossItemInfo[] newArray(int size) {
            return new AcrossItemInfo[size];
        }
    };
}
