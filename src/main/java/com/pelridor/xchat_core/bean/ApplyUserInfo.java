/*
 * Carries one friend request: the applicant's uid, nick and avatar, the request message, its
 * handling status and its creation time. The class is Parcelable, and the Parcel constructor reads
 * fields in the same order writeToParcel writes them, which differs from the declaration order.
 * Apart from that constructor, the class exposes only getters.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyUserInfo implements Parcelable {

    private String avatar;
    private long createTime;
    private long friendId;
    /**
     * 好友申请信息
     */
    private String friendMsg;
    /**
     * 0-未处理 3-通过 1-拒绝
     */
    private int friendStatus;
    /**
     * 申请用户ID
     */
    private long friendUid;
    private String nick;

    public long getCreateTime() {
        return createTime;
    }

    public String getAvatar() {

        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public long getFriendId() {
        return friendId;
    }

    /**
     * Raw status code; no boolean helper exists here, so callers compare the value themselves.
     */
    public int getFriendStatus() {
        return friendStatus;
    }

    public String getFriendMsg() {
        return friendMsg;
    }

    @Override
    public String toString() {
        // The creation time is printed under the label timestamp, so log searches for createTime
        // will not find it.
        return "ApplyUserInfo{" +
                "avatar='" + avatar + '\'' +
                ", friendId=" + friendId +
                ", friendMsg='" + friendMsg + '\'' +
                ", friendStatus=" + friendStatus +
                ", friendUid=" + friendUid +
                ", nick='" + nick + '\'' +
                ", timestamp=" + createTime +
                '}';
    }

    /**
     * The order here must mirror writeToParcel: avatar, friendId, friendMsg, friendStatus,
     * friendUid, nick, createTime. Swapping the two long ids would silently exchange the request
     * id and the applicant uid.
     */
    protected ApplyUserInfo(Parcel in) {
        avatar = in.readString();
        friendId = in.readLong();
        friendMsg = in.readString();
        friendStatus = in.readInt();
        friendUid = in.readLong();
        nick = in.readString();
        createTime = in.readLong();
    }

    public static final Creator<ApplyUserInfo> CREATOR = new Creator<ApplyUserInfo>() {
        @Override
        public ApplyUserInfo createFromParcel(Parcel in) {
            return new ApplyUserInfo(in);
        }

        @Override
        public ApplyUserInfo[] newArray(int size) {
            return new ApplyUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeLong(friendId);
        dest.writeString(friendMsg);
        dest.writeInt(friendStatus);
        dest.writeLong(friendUid);
        dest.writeString(nick);
        dest.writeLong(createTime);
    }
}
