/*
 * Room background entry that also serves as a grid item: itemType tells a multi-item adapter
 * whether the row is a background or the upload button, while the other fields describe a
 * background image with its dates, order, status, owner uids, tags, audit state and selection. It
 * can travel both as Serializable and as Parcelable; the parcel path writes thirteen fields and
 * reads them back in the same order, leaving out itemType and isChecked, so an unparcelled copy
 * has item type 0 and is unchecked. Selection and audit state are stored as numbers behind boolean
 * accessors.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间背景
 */
public class RoomBgInfo implements Parcelable, MultiItemEntity, Serializable {
    /**
     * Values for itemType; TYPE_BG is 0, so an instance made with the no-argument or the Parcel
     * constructor counts as a background.
     */
    public static final int TYPE_BG = 0; // 背景
    public static final int TYPE_UPLOAD = 1; // 上传

    public RoomBgInfo() {}


    /**
     * True for every type except 1; a background whose type is 1 returns false.
     */
    public boolean isNotDefaultRoomBg() {
        return type != 1;
    }

    /**
     * 用来区分背景和上传按钮
     */
    private int itemType;

    private int id;
    private String picUrl;
    private long beginDate;
    private long endDate;
    private long createDate;
    private int sortNo;
    private String status;
    private int type;
    private String name;
    private List<Long> uids;
    private List<Integer> tagIds;
    /**
     * Boxed so that null can mean not under audit; isAuditing checks only for null, and
     * setIsAuditing(true) stores 2.
     */
    private Integer audit;
    /**
     * 1 means selected; any other value, including the default 0, reads as not selected.
     */
    private int select;
    //是否被选中
    private boolean isChecked;

    public RoomBgInfo(int itemType) {
        this.itemType = itemType;
    }

    protected RoomBgInfo(Parcel in) {
        id = in.readInt();
        picUrl = in.readString();
        beginDate = in.readLong();
        endDate = in.readLong();
        createDate = in.readLong();
        sortNo = in.readInt();
        status = in.readString();
        type = in.readInt();
        name = in.readString();
        // Both lists are created new before reading, so a list written as null comes back empty,
        // never null.
        uids = new ArrayList<>();
        in.readList(uids, Long.class.getClassLoader());
        tagIds = new ArrayList<>();
        in.readList(tagIds, Integer.class.getClassLoader());
        // audit may be null, so it is written as a nullable value
        audit = (Integer) in.readValue(Integer.class.getClassLoader());
        select = in.readInt();
    }

    public static final Creator<RoomBgInfo> CREATOR = new Creator<RoomBgInfo>() {
        @Override
        public RoomBgInfo createFromParcel(Parcel in) {
            return new RoomBgInfo(in);
        }

        @Override
        public RoomBgInfo[] newArray(int size) {
            return new RoomBgInfo[size];
        }
    };

    public long getBeginDate() {
        return beginDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getStatus() {
        return status;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public int getType() {
        return type;
    }

    public List<Long> getUids() {
        return uids;
    }

    public boolean isAuditing() {
        return audit != null;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSelected() {
        return select == 1;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAuditing(boolean isAuditing) {
        // Stores 2 for true and null for false; isAuditing then treats any non-null value, whether
        // 2 from here or another number read from a Parcel, as auditing.
        audit = isAuditing ? 2 : null;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Ignored when picUrl is null or empty, so an entry without an image keeps whatever select
     * value it already had.
     */
    public void setSelected(boolean isSelected) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        this.select = isSelected ? 1 : 0;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUids(List<Long> uids) {
        this.uids = uids;
    }

    @Override
    public String toString() {
        return "RoomBgInfo{" +
                "id=" + id +
                ", picUrl='" + picUrl + '\'' +
                ", beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", createDate=" + createDate +
                ", sortNo=" + sortNo +
                ", status='" + status + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", uids=" + uids +
                ", tagIds=" + tagIds +
                ", audit=" + audit +
                ", select=" + select +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list goes through writeList, which writes its elements with writeValue, so the Long
        // and Integer entries are read back with their boxed types by the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(picUrl);
        dest.writeLong(beginDate);
        dest.writeLong(endDate);
        dest.writeLong(createDate);
        dest.writeInt(sortNo);
        dest.writeString(status);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeList(uids);
        dest.writeList(tagIds);
        dest.writeValue(audit);
        dest.writeInt(select);
    }
}
