/*
 * Holds one post's data: a user's id, nick, avatar and gender, the post text, time, counters and
 * status, and its picture lists. There are only getters, so callers can read the values but not
 * change them, and unset lists come back null. Unlike DynamicItemInfo, the id, the uid and the
 * counters are ints here.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class DynamicResponseInfo {

    private String avatar;
    private String context;
    private long createDate;
    private int gender;
    private int id;
    private int likeNum;
    private String nick;
    private int playerNum;
    private int status;
    private int uid;
    private List<PicturesInfo> picList;
    /**
     * Kept apart from picList as plain strings, not PicturesInfo entries.
     */
    private List<String> illegalPicList;

    public String getAvatar() {
        return avatar;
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

    public int getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNick() {
        return nick;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public List<PicturesInfo> getPicList() {
        return picList;
    }

    public List<String> getIllegalPicList() {
        return illegalPicList;
    }

    @Override
    public String toString() {
        // Prints every field, with both lists rendered through their own toString.
        return "DynamicResponseInfo{" +
                "avatar='" + avatar + '\'' +
                ", context='" + context + '\'' +
                ", createDate=" + createDate +
                ", gender=" + gender +
                ", id=" + id +
                ", likeNum=" + likeNum +
                ", nick='" + nick + '\'' +
                ", playerNum=" + playerNum +
                ", status=" + status +
                ", uid=" + uid +
                ", picList=" + picList +
                ", illegalPicList=" + illegalPicList +
                '}';
    }
}
