/*
 * A small Serializable ranking entry holding uid, nick, gold and avatar, all read-only here; gold
 * is an int while uid is a long.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class RankItemInfo implements Serializable {
    private long uid;
    private String nick;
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
