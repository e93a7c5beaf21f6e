/*
 * Parcelable state for one sticker item, holding its ids, image and zip URLs, a BasePresenter
 * effect, a local path and download progress fields. The Parcel constructor and writeToParcel must
 * keep the same order, with ten fields each. Instances can also be built empty and filled through
 * setters. toString leaves out stickerTag and stickerTaskId.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.androidx.faceunity.entity.BasePresenter;

public class StickerInfo implements Parcelable {

    /**
     * Reads int, int, string, string, parcelable, string, byte, long, long, int, in the same order
     * writeToParcel uses. The fields are declared further down, but Java allows this use.
     */
    protected StickerInfo(Parcel in) {
        id = in.readInt();
        drawableRes = in.readInt();
        imageUrl = in.readString();
        stickerUrl = in.readString();
        // Uses BasePresenter's class loader so the effect's concrete class can be found when it is
        // unmarshalled. A null effect written by writeParcelable reads back as null.
        effect = in.readParcelable(BasePresenter.class.getClassLoader());
        localFilePath = in.readString();
        // The boolean travels as a byte, and any non-zero byte becomes true.
        downloading = in.readByte() != 0;
        progress = in.readLong();
        stickerTag = in.readLong();
        stickerTaskId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(drawableRes);
        dest.writeString(imageUrl);
        dest.writeString(stickerUrl);
        // Writes the effect's class name followed by its own data. This works only if the effect's
        // runtime class is Parcelable.
        dest.writeParcelable(effect, flags);
        dest.writeString(localFilePath);
        // Encodes true as 1 and false as 0, to match the read side.
        dest.writeByte((byte) (downloading ? 1 : 0));
        dest.writeLong(progress);
        dest.writeLong(stickerTag);
        dest.writeInt(stickerTaskId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StickerInfo> CREATOR = new Creator<StickerInfo>() {
        @Override
        public StickerInfo createFromParcel(Parcel in) {
            return new StickerInfo(in);
        }

        @Override
        public StickerInfo[] newArray(int size) {
            return new StickerInfo[size];
        }
    };

    /**
     * Sentinel id. The no-arg constructor leaves id at 0, not at this value.
     */
    public static final int DEFAULT_ID = -1;
    private int id;//item的id 不是道具的ID
    private int drawableRes;
    private String imageUrl;//道具图标
    private String stickerUrl;//道具zip的url
    private BasePresenter effect;//实际的道具效果
    private String localFilePath;// 壳本地资源

    private boolean downloading;
    /**
     * A long with no set range. Any unit or bound comes from whoever calls setProgress.
     */
    private long progress;
    private long stickerTag;//贴纸回调中返回标识 用于判断处理当前贴纸的回调
    private int stickerTaskId;//当前贴纸的任务ID

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * Leaves every field at its default, so callers must set whatever they need.
     */
    public StickerInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    public BasePresenter getEffect() {
        return effect;
    }

    public void setEffect(BasePresenter effect) {
        this.effect = effect;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getStickerTag() {
        return stickerTag;
    }

    public void setStickerTag(long stickerTag) {
        this.stickerTag = stickerTag;
    }

    public int getStickerTaskId() {
        return stickerTaskId;
    }

    public void setStickerTaskId(int stickerTaskId) {
        this.stickerTaskId = stickerTaskId;
    }

    /**
     * stickerTag and stickerTaskId are left out of the printed form.
     */
    @Override
    public String toString() {
        return "StickerInfo{" +
                "id=" + id +
                ", drawableRes=" + drawableRes +
                ", imageUrl='" + imageUrl + '\'' +
                ", stickerUrl='" + stickerUrl + '\'' +
                ", effect=" + effect +
                ", localFilePath='" + localFilePath + '\'' +
                ", downloading=" + downloading +
                ", progress=" + progress +
                '}';
    }
}
