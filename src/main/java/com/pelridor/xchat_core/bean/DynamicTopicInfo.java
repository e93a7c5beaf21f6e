/*
 * Describes one topic for a multi-type list: its text, header picture, heat, sort order, status, a
 * left and a right side each with a title, content and count, and the posts under it. getItemType
 * switches the row to the vote layout only when pk is 2. The topic parcels itself in a fixed field
 * order and nests DynamicItemInfo posts, which may in turn nest topics.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DynamicTopicInfo implements MultiItemEntity, Parcelable {

    private String content;
    private String headPic;
    private long hot;
    private long id;
    /**
     * Stored as a raw int and exposed unchanged through getIsSelect and setIsSelect; no value is
     * interpreted here.
     */
    private int isSelect;
    private String lContent;
    /**
     * Only the two side counts and isSelect have setters; every other field stays as built or as
     * read from the Parcel.
     */
    private int lNumber;
    private String lTitle;
    private int pk;
    private String rContent;
    private int rNumber;
    private String rTitle;
    private int sort;
    private String status;
    private String title;
    private List<DynamicItemInfo> moments;

    /**
     * The item types getItemType returns; the list adapter maps each one to a layout.
     */
    public static final int TOPIC_NORMAL = 0, TOPIC_VOTE = 1;

    @Override
    public int getItemType() {
        // pk 2 gives TOPIC_VOTE (1); any other pk, such as 0 or 1, gives TOPIC_NORMAL (0).
        return isOpenPk() ? TOPIC_VOTE : TOPIC_NORMAL;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getHot() {
        return hot;
    }

    public long getId() {
        return id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getLContent() {
        return lContent;
    }

    public String getLTitle() {
        return lTitle;
    }

    public List<DynamicItemInfo> getMoments() {
        return moments;
    }

    public int getLNumber() {
        return lNumber;
    }

    public boolean isOpenPk() {
        return pk == 2;
    }

    public int getRNumber() {
        return rNumber;
    }

    public String getRTitle() {
        return rTitle;
    }

    /**
     * Spelled with a lower-case c, unlike getLContent; it returns rContent.
     */
    public String getRcontent() {
        return rContent;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setLNumber(int lNumber) {
        this.lNumber = lNumber;
    }

    public void setRNumber(int rNumber) {
        this.rNumber = rNumber;
    }

    @Override
    public int describeContents() {
        // No file descriptors are inside, so the flags are 0.
        return 0;
    }

    @Override
    public String toString() {
        return "DynamicTopicInfo{" +
                "content='" + content + '\'' +
                ", headPic='" + headPic + '\'' +
                ", hot=" + hot +
                ", id=" + id +
                ", isSelect=" + isSelect +
                ", lcontent='" + lContent + '\'' +
                ", lnumber=" + lNumber +
                ", ltitle='" + lTitle + '\'' +
                ", pk=" + pk +
                ", rcontent='" + rContent + '\'' +
                ", rnumber=" + rNumber +
                ", rtitle='" + rTitle + '\'' +
                ", sort=" + sort +
                ", status='" + status + '\'' +
                ", title='" + title + '\'' +
                ", moments=" + moments +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.headPic);
        dest.writeLong(this.hot);
        dest.writeLong(this.id);
        dest.writeInt(this.isSelect);
        dest.writeString(this.lContent);
        dest.writeInt(this.lNumber);
        dest.writeString(this.lTitle);
        dest.writeInt(this.pk);
        dest.writeString(this.rContent);
        dest.writeInt(this.rNumber);
        dest.writeString(this.rTitle);
        dest.writeInt(this.sort);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeTypedList(this.moments);
    }

    /**
     * The class's only constructor; it reads back exactly what writeToParcel wrote, in the same
     * order.
     */
    protected DynamicTopicInfo(Parcel in) {
        this.content = in.readString();
        this.headPic = in.readString();
        this.hot = in.readLong();
        this.id = in.readLong();
        this.isSelect = in.readInt();
        this.lContent = in.readString();
        this.lNumber = in.readInt();
        this.lTitle = in.readString();
        this.pk = in.readInt();
        this.rContent = in.readString();
        this.rNumber = in.readInt();
        this.rTitle = in.readString();
        this.sort = in.readInt();
        this.status = in.readString();
        this.title = in.readString();
        // Rebuilds each post through DynamicItemInfo.CREATOR; a list that was written as null
        // comes back null.
        this.moments = in.createTypedArrayList(DynamicItemInfo.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild topics and topic arrays from a Parcel.
     */
    public static final Creator<DynamicTopicInfo> CREATOR = new Creator<DynamicTopicInfo>() {
        @Override
        public DynamicTopicInfo createFromParcel(Parcel source) {
            return new DynamicTopicInfo(source);
        }

        @Override
        public DynamicTopicInfo[] newArray(int size) {
            return new DynamicTopicInfo[size];
        }
    };
}
