/*
 * Room record that Gson fills from JSON through the @SerializedName keys, and that can also be
 * sent as a Parcelable. The Parcel path carries roomId, uid, roomUid, type, ban and avatarGif in
 * that order. valid and audioChannel are not written, so a rebuilt copy gets null and 0 from the
 * field initializers.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveRoomInfo implements Parcelable {
    @SerializedName("roomId")
    private long roomId;
    @SerializedName("uid")
    private long uid;
    @Deprecated
    @SerializedName("roomUid")
    private long roomUid;
    @SerializedName("type")
    private int type;
    @SerializedName("ban")
    public int ban = 0;

    @SerializedName("valid")
    public Boolean valid;
    /**
     * This field is final and has no initializer. It is assigned only in the Parcel constructor
     * and has no setter. isAvatarGif reads 1 as true.
     */
    private final int avatarGif;
    @SerializedName("audioChannel")
    public int audioChannel = 0;//房间使用的音频渠道

    public int getBan() {
        return ban;
    }

    public long getRoomId() {
        return roomId;
    }

    @Deprecated
    public long getRoomUid() {
        return roomUid;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    /**
     * A missing valid value is read as false, so callers never get null even though the field and
     * the return type are Boolean.
     */
    public Boolean getValid() {
        return valid == null ? false : valid;
    }

    public boolean isAvatarGif() {
        return avatarGif == 1;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    /**
     * Field initializers run before this body. So ban starts at 0 and is then overwritten, while
     * audioChannel stays 0 and valid stays null.
     */
    protected LiveRoomInfo(Parcel in) {
        roomId = in.readLong();
        uid = in.readLong();
        roomUid = in.readLong();
        type = in.readInt();
        ban = in.readInt();
        avatarGif = in.readInt();
    }

    public static final Creator<LiveRoomInfo> CREATOR = new Creator<LiveRoomInfo>() {
        @Override
        public LiveRoomInfo createFromParcel(Parcel in) {
            return new LiveRoomInfo(in);
        }

        @Override
        public LiveRoomInfo[] newArray(int size) {
            return new LiveRoomInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(roomId);
        parcel.writeLong(uid);
        parcel.writeLong(roomUid);
        parcel.writeInt(type);
        parcel.writeInt(ban);
        parcel.writeInt(avatarGif);
    }
}
