/*
 * One entry of a live ranking: uid, nick, avatar and an int score, Serializable so it can be
 * written by Java serialization.
 */
package com.pelridor.xchat_core.room.bean;

import java.io.Serializable;

/**
 * 类描述：直播中的贡献值/礼物收到的钻石值
 */
public class RankItemInfo implements Serializable {

    private long uid;

    private String nick;
    //贡献值，不是钻石
    private int gold;

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public int getGold() {
        return gold;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "RankItemInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", gold=" + gold +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
