/*
 * Holds one user's display summary: uid, nick, avatar, gender, room type, and two int flags
 * exposed as booleans. It has only getters and is neither Parcelable nor Serializable.
 */
package com.pelridor.xchat_core.bean;

public class AttentionInfo {

    private long uid;
    private String avatar;
    private int gender;
    private int liveStatus;
    private String nick;
    private int online;
    private int roomType;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getRoomType() {
        return roomType;
    }

    /**
     * Only 1 counts as online here, and in onLive below only a liveStatus of 1 counts as live; 0
     * or any other code gives false.
     */
    public boolean isOnline() {
        return online == 1;
    }

    public boolean onLive() {
        return liveStatus == 1;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String toString() {
        return "AttentionInfo{" +
                "uid=" + uid +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", liveStatus=" + liveStatus +
                ", nick='" + nick + '\'' +
                ", online=" + online +
                ", roomType=" + roomType +
                '}';
    }
}
