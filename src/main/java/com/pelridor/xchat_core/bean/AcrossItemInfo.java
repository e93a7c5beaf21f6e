/*
 * Describes one user card for a list, where a type byte selects one of four item kinds: normal,
 * encounter, empty or blind-date. getItemType passes that byte to the adapter library's
 * MultiItemEntity so a multi-type adapter can pick a layout. An encounter card holds its users as
 * nested instances in acrossList. Instances travel as Parcelables, so writeToParcel and the Parcel
 * constructor must list the same fields in the same order, and acrossList is written and read
 * recursively with this class's CREATOR. Most fields have no setter and are read through getters,
 * several of which turn int flags into booleans.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.storage.StringUtils;

public class AcrossItemInfo implements Parcelable, MultiItemEntity {

    /**
     * 普通item
     */
    public static final byte ITEM_NORMAL = 0;

    /**
     * 与我相遇item
     */
    public static final byte ITEM_ACROSS = 1;

    /**
     * 空item
     */
    public static final byte ITEM_EMPTY = 2;

    /**
     * 真相敢交友Item
     */
    public static final byte ITEM_BLIND_DATE = 3;

    /**
     * 用户在线状态 1-在线 2-好友
     */
    public static final byte STATUS_ONLINE = 1;
    public static final byte STATUS_FRIEND = 2;
    public static final byte STATUS_ON_LIVE = 3;

    /**
     * Rebuilds an item from a Parcel in exactly the order writeToParcel wrote it; reading one
     * field out of turn shifts every later value, e.g. reading nick before phone would swap the
     * two strings. Fields that are never written (isLike, comeAcrossStatus, upMicNum, top,
     * liveStatus, account, time, inRoom) come back as 0 or null.
     */
    protected AcrossItemInfo(Parcel in) {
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
        // Uses this class's own CREATOR, so each nested user is rebuilt by this same constructor;
        // a list written as null reads back as null rather than as an empty list.
        acrossList = in.createTypedArrayList(AcrossItemInfo.CREATOR);
        vipStatus = in.readInt();
    }

    /**
     * Factory the platform calls to rebuild single items and typed arrays; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<AcrossItemInfo> CREATOR = new Creator<AcrossItemInfo>() {
        @Override
        public AcrossItemInfo createFromParcel(Parcel in) {
            return new AcrossItemInfo(in);
        }

        @Override
        public AcrossItemInfo[] newArray(int size) {
            return new AcrossItemInfo[size];
        }
    };

    /**
     * Widens the stored byte to int, so ITEM_NORMAL through ITEM_BLIND_DATE reach the adapter as 0
     * to 3.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 是否是VIP 1 是VIP 0 不是VIP
     */
    public boolean isVip() {
        // Only the exact value 1 counts. Zero, any other code, and the default left by the
        // type-only constructor all give false.
        return vipStatus == 1;
    }

    public long getVisitTime() {
        return visitTime;
    }

    /**
     * 用户id
     */
    private long uid;
    /**
     * erban号
     */
    private long erbanNo;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 出生日期时间戳
     */
    private long birth;
    /**
     * 昵称
     */
    private String nick;
    /**
     * 性别 1男 2女
     */
    private int gender;
    /**
     * 用户等级
     */
    private int role;
    /**
     * 头像图片
     */
    private String avatar;
    /**
     * 家乡-省
     */
    private String province;
    /**
     * 家乡-市
     */
    private String city;
    /**
     * 身高
     */
    private int height;
    /**
     * 用户描述
     */
    private String userDesc;
    /**
     * 年龄
     */
    private int age;
    /**
     * item类型
     */
    private byte itemType;

    /**
     * 匹配创建时间,查看推荐用户详情需要此字段
     */
    private long createTime;

    /**
     * 在线状态: “”-离线 “直播中”-直播中
     */
    private String onLineStatus;

    public int getComeAcrossStatus() {
        return comeAcrossStatus;
    }

    /**
     * 到访时间
     */
    private long visitTime;

    /**
     * 是否喜欢 ：0否  1是
     */
    private int isLike;

    /**
     * 相遇状态
     */
    private int comeAcrossStatus;
    private int upMicNum;

    public int getRole() {
        return role;
    }

    public int getUpMicNum() {
        return upMicNum;
    }

    /**
     * 相遇的用户数据
     */
    private List<AcrossItemInfo> acrossList;

    /**
     * 是否置顶中
     */
    public boolean getTop() {
        // Only a top value of 1 means pinned. Because top is not parcelled, a copy rebuilt from a
        // Parcel always reports false here.
        return top == 1;
    }

    private int top;
    /**
     * 是否直播中
     */
    private int liveStatus;

    private String account;

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getAccount() {
        return account;
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public long getBirth() {
        return birth;
    }

    /**
     * 用户状态是否在线
     */
    public boolean getOnLineStatus() {
        // True only when onLineStatus is exactly the live marker "直播中"; null, an empty string or
        // any other text gives false.
        return StringUtils.isNotEmpty(onLineStatus) && "直播中".equals(onLineStatus);
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns createTime, the match creation time, under a different name.
     */
    public long getThumbTime() {
        return createTime;
    }

    public List<AcrossItemInfo> getAcrossList() {
        return acrossList;
    }

    public int getHeight() {
        return height;
    }

    public String getProvince() {
        return province;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }

    public long getTime() {
        return time;
    }

    /**
     * 在聊人群信息
     */
    private LiveRoomInfo inRoom;
    private long time;

    public String getUserDesc() {
        return userDesc;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    /**
     * 喜欢
     */
    public boolean isLike() {
        return isLike == 1;
    }

    /**
     * 是否显示寻他
     */
    public boolean showFindHimStatus() {
        // Example: with onLineStatus "" and comeAcrossStatus 2 this returns true, while
        // comeAcrossStatus 1 with the same status returns false; the live marker alone is also
        // enough. Since comeAcrossStatus is not parcelled, after a Parcel round trip only the live
        // marker can make this true.
        return getOnLineStatus() || getComeAcrossStatus() == 2 || getComeAcrossStatus() == 3;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show
     * through this item.
     */
    public void setAcrossList(List<AcrossItemInfo> acrossList) {
        this.acrossList = acrossList;
    }

    /**
     * Takes the raw int; isLike() treats only 1 as liked.
     */
    public void setLike(int like) {
        isLike = like;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setAccount(String account) {
        this.account = account;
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

    /**
     * Builds an item that carries only a type, e.g. new AcrossItemInfo(ITEM_EMPTY), leaving every
     * numeric field 0 and every reference null, so acrossList must be set before anything iterates
     * it.
     */
    public AcrossItemInfo(byte itemType) {
        this.itemType = itemType;
    }

    private int vipStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back; adding a field means
        // inserting it at the same position in both places.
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
        // Writes each nested item through its own writeToParcel, recursing into that item's
        // acrossList; a null list is recorded so that it reads back as null.
        dest.writeTypedList(acrossList);
        dest.writeInt(vipStatus);
    }
}
