/*
 * Describes one room background: its image URL, begin, end and creation times, sort number,
 * status, type, name, uid and tag id lists, audit state, and selection flag. It is Parcelable and
 * Serializable. It is also a MultiItemEntity whose itemType lets a list adapter tell a background
 * row (TYPE_BG) from an upload row (TYPE_UPLOAD). isChecked and itemType are not written to the
 * Parcel, so after unparceling they come back as false and 0.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomBgInfo implements Parcelable, MultiItemEntity, Serializable {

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
    // null，或 2（审核中）
    private Integer audit;
    //是否选中
    private boolean isChecked;
    /**
     * A value of 1 means selected, and any other value means not selected. Only setSelected
     * changes it, and only when picUrl is non-empty.
     */
    private int select;

    public RoomBgInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.picUrl);
        dest.writeLong(this.beginDate);
        dest.writeLong(this.endDate);
        dest.writeLong(this.createDate);
        dest.writeInt(this.sortNo);
        dest.writeString(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        // uids and tagIds go through writeList, and the Parcel constructor reads them back at the
        // same positions. Any new field must be written and read at matching places in both
        // methods.
        dest.writeList(this.uids);
        dest.writeList(this.tagIds);
        // writeValue is used because audit is a nullable Integer, so null survives the round trip.
        // readValue in the constructor casts it back.
        dest.writeValue(this.audit);
        dest.writeInt(this.select);
    }

    protected RoomBgInfo(Parcel in) {
        this.id = in.readInt();
        this.picUrl = in.readString();
        this.beginDate = in.readLong();
        this.endDate = in.readLong();
        this.createDate = in.readLong();
        this.sortNo = in.readInt();
        this.status = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        // Both lists are created fresh before readList fills them, so they are non-null after
        // unparceling.
        this.uids = new ArrayList<Long>();
        in.readList(this.uids, Long.class.getClassLoader());
        this.tagIds = new ArrayList<Integer>();
        in.readList(this.tagIds, Integer.class.getClassLoader());
        this.audit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.select = in.readInt();
    }

    public static final Parcelable.Creator<RoomBgInfo> CREATOR = new Parcelable.Creator<RoomBgInfo>() {
        @Override
        public RoomBgInfo createFromParcel(Parcel source) {
            return new RoomBgInfo(source);
        }

        @Override
        public RoomBgInfo[] newArray(int size) {
            return new RoomBgInfo[size];
        }
    };


    /////////////////////////////////////////////// MultiItemEntity ////////////////////////////////////////////////////

    public static final int TYPE_BG = 0;
    public static final int TYPE_UPLOAD = 1;
    /**
     * The default 0 equals TYPE_BG. Objects made by the no-argument or Parcel constructors
     * therefore act as background rows.
     */
    private int itemType;

    /**
     * Builds a row with only the item type set. Every data field keeps its default, for example a
     * null picUrl and select 0.
     */
    public RoomBgInfo(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<Long> getUids() {
        return uids;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {

        this.name = name;
    }

    public void setUids(List<Long> uids) {
        this.uids = uids;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Only type 1 counts as the default background. Any other value, including 0, returns true.
     */
    public boolean isNotDefaultRoomBg() {
        return type != 1;
    }

    /**
     * Any non-null audit counts as auditing, not just the value 2.
     */
    public boolean isAuditing() {
        return audit != null;
    }

    public void setIsAuditing(boolean isAuditing) {
        // Maps true to the audit code 2 and false to null, the two states the field comment
        // allows.
        this.audit = isAuditing ? 2 : null;
    }

    public boolean isSelected() {
        return select == 1;
    }

    public void setSelected(boolean isSelected) {
        // A background without an image URL can be neither selected nor deselected. For a null or
        // empty picUrl the call returns early and select keeps its current value.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        this.select = isSelected ? 1 : 0;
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
}
