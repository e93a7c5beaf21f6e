/*
 * Carries a user's live-room details (nick, two user ids, room type, room id, avatar) as public
 * fields and passes them between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor make one round trip, and CREATOR is the hook the framework uses to
 * rebuild single instances and arrays.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveInfo implements Parcelable {

    public String nick;
    public long uid;
    public long roomUid;
    public int roomType;
    public long roomId;
    public String avatar;

    /**
     * Reads must follow the exact order writeToParcel writes: nick, uid, roomUid, roomType, roomId, avatar.
     * Reordering one side alone shifts every later value.
     */
    protected LiveInfo(Parcel in) {
        nick = in.readString();
        uid = in.readLong();
        roomUid = in.readLong();
        roomType = in.readInt();
        roomId = in.readLong();
        avatar = in.readString();
    }

    /**
     * The framework calls createFromParcel, which hands the Parcel to the protected constructor.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel in) {
            return new LiveInfo(in);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nick);
        parcel.writeLong(uid);
        parcel.writeLong(roomUid);
        parcel.writeInt(roomType);
        parcel.writeLong(roomId);
        parcel.writeString(avatar);
    }

    @Override
    public String toString() {
        return "OwnerLiveInfo{" +
                "nick='" + nick + '\'' +
                ", uid=" + uid +
                ", roomUid=" + roomUid +
                ", roomType=" + roomType +
                ", roomId=" + roomId +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
