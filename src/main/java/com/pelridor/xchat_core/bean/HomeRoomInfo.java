/*
 * Holds one entry of a home room list for a multi-type list adapter, plus the nested MemberInfo
 * that describes a room member. getItemType picks the row kind: it returns LIVE_TYPE when the room
 * type is 9, and otherwise the itemType given to the constructor or read from a parcel. Both
 * classes implement Parcelable by writing fields in a fixed order in writeToParcel and reading
 * them back in the same order in the Parcel constructor, so any field that is added or moved must
 * change both methods together. The province getters replace a value that StringUtils.isNotEmpty
 * rejects with the placeholder 未知.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.storage.StringUtils;

/**
 * <p> 房间列表</p>
 *
 */
public class HomeRoomInfo implements MultiItemEntity, Parcelable {
    /**
     * Item type codes that getItemType returns for the adapter; LIVE_TYPE is also returned
     * whenever the room type is 9, whatever itemType holds.
     */
    public static final int NORMAL_TYPE = 0;        //正常房间列表
    public static final int BANNER_TYPE = 1;        //头条
    public static final int EMPTY_TYPE = 4;        //空数据
    public static final int SEARCH_TYPE = 5;        //搜索类型
    public static final int STAGE_TYPE = 6;        //舞台数据
    public static final int LIVE_TYPE = 7;
    /**
     * Has the same value, 0, as NORMAL_TYPE.
     */
    public static final int NORMAL_VIEW_TYPE = 0;


    /**
     * 用户id
     */
    public long roomUid;//房间uid
    public long roomId;
    public String title;//房间标题
    public String avatar;//头像
    public int onlineNum;//房间人数
    public String nick;//昵称
    public int gender;//性别
    /**
     * 年龄
     */
    public int age;
    /**
     * 省份
     */
    private String province;
    /**
     * 房间类型
     */
    private int type;
    /**
     * 是否显示房间推荐
     */
    private int isRecommendRoom;
    /**
     * 红包id（0为没有红包）
     */
    private long redPkgId;

    /**
     * Set only through setUid and not written to the parcel, unlike roomUid, so a copy rebuilt
     * from a Parcel has 0 here.
     */
    private int uid;

    public MemberInfo member;                   //房间成员
    /**
     * Not written to the parcel either; getIsAngel reads it as true only when it holds 1.
     */
    private int isAngel;                            //是否是天使

    public int getAge() {
        return age;
    }

    public String getProvince() {
        // Falls back to the placeholder 未知 when StringUtils.isNotEmpty rejects the value; toString
        // and the parcel use the raw field instead.
        return StringUtils.isNotEmpty(province) ? province : "未知";
    }

    /**
     * Only the value 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean getIsAngel() {
        return isAngel == 1;
    }

    public boolean hasRedPackage() {
        // Needs both a positive red packet id and a room type other than 8; for example, redPkgId
        // 12 with type 8 gives false, and redPkgId 12 with type 0 gives true.
        return redPkgId > 0 && getType() != 8;
    }
    public int getType() {
        return type;
    }

    /**
     * Starts as NORMAL_TYPE, but both constructors overwrite it.
     */
    private int itemType = NORMAL_TYPE;
    /**
     * Has no accessor here; it only travels through the parcel and toString.
     */
    private List<HomeRoom> hotRooms;
    private List<BannerInfo> banners;
    private List<MemberInfo> members;
    /**
     * Not written to or read from the parcel, so it is null on a copy rebuilt from a Parcel.
     */
    private List<AttentionInfo> attentionList;//关注用户列表

    /**
     * Sets only the row kind; room data stays at defaults until it is assigned through the public
     * fields or the setters.
     */
    public HomeRoomInfo(int type) {
        itemType = type;
    }



    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: the Parcel constructor must read the same types
        // in the same order, including the second age and province pair at the end, or every later
        // field shifts.
        dest.writeLong(this.roomUid);
        dest.writeLong(this.roomId);
        dest.writeString(this.title);
        dest.writeString(this.avatar);
        dest.writeInt(this.onlineNum);
        dest.writeString(this.nick);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeString(this.province);
        dest.writeInt(this.type);
        dest.writeInt(this.isRecommendRoom);
        dest.writeLong(this.redPkgId);
        // A null member is written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.member, flags);
        dest.writeInt(this.itemType);
        // writeTypedList writes a length and then each item, or -1 for a null list, which
        // createTypedArrayList reads back as null.
        dest.writeTypedList(this.hotRooms);
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.members);
        dest.writeInt(this.age);
        dest.writeString(this.province);
    }

    protected HomeRoomInfo(Parcel in) {
        this.roomUid = in.readLong();
        this.roomId = in.readLong();
        this.title = in.readString();
        this.avatar = in.readString();
        this.onlineNum = in.readInt();
        this.nick = in.readString();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.province = in.readString();
        this.type = in.readInt();
        this.isRecommendRoom = in.readInt();
        this.redPkgId = in.readLong();
        // Passes MemberInfo's class loader so the nested class can be resolved when the object is
        // unparcelled.
        this.member = in.readParcelable(MemberInfo.class.getClassLoader());
        this.itemType = in.readInt();
        this.hotRooms = in.createTypedArrayList(HomeRoom.CREATOR);
        this.banners = in.createTypedArrayList(BannerInfo.CREATOR);
        this.members = in.createTypedArrayList(MemberInfo.CREATOR);
        // Reads the second age and province written at the end of writeToParcel, replacing the
        // values read above with the same data.
        this.age = in.readInt();
        this.province = in.readString();
    }

    /**
     * Parcel readers use this to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<HomeRoomInfo> CREATOR = new Creator<HomeRoomInfo>() {
        @Override
        public HomeRoomInfo createFromParcel(Parcel source) {
            return new HomeRoomInfo(source);
        }

        @Override
        public HomeRoomInfo[] newArray(int size) {
            return new HomeRoomInfo[size];
        }
    };

    /**
     * Member details nested in a room entry; all ten fields are parcelled in declaration order and
     * read back in that same order.
     */
    public static class MemberInfo implements Parcelable {
        public long uid;//用户uid
        public long erbanNo;//用户号
        public String nick;//昵称
        public String avatar;//头像
        public int gender;//性别
        public String region;//区域
        public String province;//省份
        public String city;//城市
        public String userDesc;//用户签名
        public int age;//年龄

        protected MemberInfo(Parcel in) {
            uid = in.readLong();
            erbanNo = in.readLong();
            nick = in.readString();
            avatar = in.readString();
            gender = in.readInt();
            region = in.readString();
            province = in.readString();
            city = in.readString();
            userDesc = in.readString();
            age = in.readInt();
        }

        public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
            @Override
            public MemberInfo createFromParcel(Parcel in) {
                return new MemberInfo(in);
            }

            @Override
            public MemberInfo[] newArray(int size) {
                return new MemberInfo[size];
            }
        };

        public long getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getRegion() {
            return region;
        }

        public String getProvince() {
            // Uses the same 未知 placeholder rule as the outer class's getProvince.
            return StringUtils.isNotEmpty(province) ? province : "未知";
        }

        public int getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public long getErbanNo() {
            return erbanNo;
        }


        /**
         * Leaves every field at its default, so an instance can be built first and filled field by
         * field.
         */
        public MemberInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(uid);
            dest.writeLong(erbanNo);
            dest.writeString(nick);
            dest.writeString(avatar);
            dest.writeInt(gender);
            dest.writeString(region);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(userDesc);
            dest.writeInt(age);
        }
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public String getNick() {
        return nick;
    }

    public int getGender() {
        return gender;
    }

    public MemberInfo getMember() {
        return member;
    }

    @Override
    public int getItemType() {
        // Room type 9 overrides the stored row kind: an entry built with BANNER_TYPE but with type
        // 9 still reports LIVE_TYPE, which is 7.
        if (getType() == 9) {
            return LIVE_TYPE;
        }
        return itemType;
    }

    public List<MemberInfo> getMembers() {
        return members;
    }

    public List<AttentionInfo> getAttentionList() {
        return attentionList;
    }

    public void setAttentionList(List<AttentionInfo> attentionList) {
        this.attentionList = attentionList;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints raw fields, so a null province shows as null rather than the placeholder; age and
        // province appear twice, and attentionList is labelled attentionListRoom.
        return "HomeRoomInfo{" +
                "roomUid=" + roomUid +
                ", roomId=" + roomId +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                ", onlineNum=" + onlineNum +
                ", nick='" + nick + '\'' +
                ", gender=" + gender +
                ", age=" + age +
                ", province=" + province +
                ", type=" + type +
                ", isRecommendRoom=" + isRecommendRoom +
                ", redPkgId=" + redPkgId +
                ", member=" + member +
                ", itemType=" + itemType +
                ", hotRooms=" + hotRooms +
                ", banners=" + banners +
                ", members=" + members +
                ", attentionListRoom=" + attentionList +
                ", age=" + age +
                ", province=" + province +
                '}';
    }
}
