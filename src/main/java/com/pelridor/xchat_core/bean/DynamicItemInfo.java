/*
 * Models one feed post: a user's profile fields, counters, text, pictures, players, topics and the
 * live room they are in, plus an item type for a multi-type list. The same object can travel
 * through Java serialization or an Android Parcel. On the Parcel path, writeToParcel writes every
 * field in a fixed order and the protected constructor reads them back in that same order. It
 * nests DynamicTopicInfo, whose moments are again DynamicItemInfo, so parcelling recurses through
 * both classes. A few getters return defaults in place of missing values.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import app.storage.StringUtils;

public class DynamicItemInfo implements Parcelable, Serializable, MultiItemEntity {

    private long id;
    private long uid;
    private String context;
    private long createDate;
    private int status;
    private long likeNum;
    private long playerNum;
    private String layoutType;
    private int top;
    private long topicId;
    private String nick;
    private String avatar;
    private String headwearUrl;
    private int gender;
    private String province;
    private int age;
    private boolean isLike;
    private boolean isFans;
    private List<String> illegalPicList;
    private long birth;
    private String title;
    private List<PicturesInfo> picList;
    private List<PlayerInfo> playerList;
    private LiveRoomInfo inRoom;
    private List<DynamicTopicInfo> topics;
    private int vipStatus;

    /**
     * Set only by the int constructor or read from a Parcel; getItemType returns it to pick the
     * row layout.
     */
    private int itemType;
    /**
     * The constant groups all reuse the value 1, so a value on its own does not say which group it
     * belongs to; the caller's context decides.
     */
    public static final int SHOW_HOT_TOPIC_DYNAMIC = 1, SHOW_NEW_TOPIC_DYNAMIC = 2;

    public static final int SHOW_OTHER_FRIEND_DYNAMIC = 1;
    public static final int SHOW_OTHER_USER_DYNAMIC = 2;
    public static final int SHOW_OTHER_RECOMMEND_DYNAMIC = 3;
    public static final int SHOW_OTHER_NEW_DYNAMIC = 4;

    /**
     * Builds an otherwise empty item: only the list type is set, and every other field stays null,
     * zero or false.
     */
    public DynamicItemInfo(int type) {
        itemType = type;
    }

    public static final int SHOW_RECOMMEND_HOT_TOPIC = 1;
    public static final int SHOW_RECOMMEND_NORMAL = 0;


    /**
     * Returns the stored age when it is positive; otherwise falls back by gender, where gender 2
     * gives 18 and any other gender, including 0, gives 25. For example, age 0 with gender 1
     * returns 25.
     */
    public int getAge() {
        if (age > 0) {
            return age;
        } else {
            if (gender == 2){
                return 18;
            }else{
                return 25;
            }
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public String getContext() {
        return context;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getGender() {
        return gender;
    }

    /**
     * The name differs from the field; it returns headwearUrl.
     */
    public String getHeadwear() {
        return headwearUrl;
    }

    public long getId() {
        return id;
    }

    public List<String> getIllegalPicList() {
        return illegalPicList;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public String getNick() {
        return nick;
    }

    public List<PicturesInfo> getPicList() {
        return picList;
    }

    public List<PlayerInfo> getPlayerList() {
        return playerList;
    }

    public long getPlayerNum() {
        return playerNum;
    }

    public String getProvince() {
        // When StringUtils.isNotEmpty rejects the province, returns a fixed placeholder text
        // instead of the raw value.
        if (StringUtils.isNotEmpty(province)) {
            return province;
        } else {
            return "未知";
        }
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public long getTopicId() {
        return topicId;
    }

    public List<DynamicTopicInfo> getTopics() {
        return topics;
    }

    public long getUid() {
        return uid;
    }

    public boolean isFans() {
        return isFans;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Only vipStatus 1 counts; 0, 2 or any other value returns false.
     */
    public boolean isVipIdentity() {
        return vipStatus == 1;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    /**
     * Changes only the flag; likeNum must be updated separately with setLikeNum to keep the two in
     * step.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public void setTopics(List<DynamicTopicInfo> topics) {
        this.topics = topics;
    }

    @Override
    public String toString() {
        // Lists every field except headwearUrl and topics.
        return "DynamicItemInfo{" +
                "id=" + id +
                ", uid=" + uid +
                ", context='" + context + '\'' +
                ", createDate=" + createDate +
                ", status=" + status +
                ", likeNum=" + likeNum +
                ", playerNum=" + playerNum +
                ", layoutType='" + layoutType + '\'' +
                ", top=" + top +
                ", topicId=" + topicId +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", province='" + province + '\'' +
                ", age=" + age +
                ", isLike=" + isLike +
                ", isFans=" + isFans +
                ", illegalPicList=" + illegalPicList +
                ", birth=" + birth +
                ", title='" + title + '\'' +
                ", picList=" + picList +
                ", playerList=" + playerList +
                ", inRoom=" + inRoom +
                ", vipStatus=" + vipStatus +
                ", itemType=" + itemType +
                '}';
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.uid);
        dest.writeString(this.context);
        dest.writeLong(this.createDate);
        dest.writeInt(this.status);
        dest.writeLong(this.likeNum);
        dest.writeLong(this.playerNum);
        dest.writeString(this.layoutType);
        dest.writeInt(this.top);
        dest.writeLong(this.topicId);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeString(this.headwearUrl);
        dest.writeInt(this.gender);
        dest.writeString(this.province);
        dest.writeInt(this.age);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFans ? (byte) 1 : (byte) 0);
        // A null list is written as a marker and comes back as null, not as an empty list.
        dest.writeStringList(this.illegalPicList);
        dest.writeLong(this.birth);
        dest.writeString(this.title);
        dest.writeTypedList(this.picList);
        dest.writeTypedList(this.playerList);
        // Written together with its class name, so readParcelable can rebuild it with
        // LiveRoomInfo's class loader.
        dest.writeParcelable(this.inRoom, flags);
        dest.writeInt(this.vipStatus);
        dest.writeInt(this.itemType);
        // Topics go last; each DynamicTopicInfo writes its own moments, which call back into this
        // method for every nested post.
        dest.writeTypedList(this.topics);
    }

    /**
     * Mirrors writeToParcel field for field; any mismatch shifts every later read and corrupts the
     * rest of the object.
     */
    protected DynamicItemInfo(Parcel in) {
        this.id = in.readLong();
        this.uid = in.readLong();
        this.context = in.readString();
        this.createDate = in.readLong();
        this.status = in.readInt();
        this.likeNum = in.readLong();
        this.playerNum = in.readLong();
        this.layoutType = in.readString();
        this.top = in.readInt();
        this.topicId = in.readLong();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.headwearUrl = in.readString();
        this.gender = in.readInt();
        this.province = in.readString();
        this.age = in.readInt();
        // Any non-zero byte reads as true.
        this.isLike = in.readByte() != 0;
        this.isFans = in.readByte() != 0;
        this.illegalPicList = in.createStringArrayList();
        this.birth = in.readLong();
        this.title = in.readString();
        // Typed lists need the element class's CREATOR to rebuild each entry.
        this.picList = in.createTypedArrayList(PicturesInfo.CREATOR);
        this.playerList = in.createTypedArrayList(PlayerInfo.CREATOR);
        this.inRoom = in.readParcelable(LiveRoomInfo.class.getClassLoader());
        this.vipStatus = in.readInt();
        this.itemType = in.readInt();
        this.topics = in.createTypedArrayList(DynamicTopicInfo.CREATOR);
    }

    /**
     * The Parcelable contract requires this static field; Android looks it up by name to rebuild
     * single instances and arrays.
     */
    public static final Creator<DynamicItemInfo> CREATOR = new Creator<DynamicItemInfo>() {
        @Override
        public DynamicItemInfo createFromParcel(Parcel source) {
            return new DynamicItemInfo(source);
        }

        @Override
        public DynamicItemInfo[] newArray(int size) {
            // Only allocates the array; its elements stay null until they are filled.
            return new DynamicItemInfo[size];
        }
    };
}
