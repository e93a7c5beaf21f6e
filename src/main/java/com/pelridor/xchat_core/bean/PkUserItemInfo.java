/*
 * A read-only profile summary of one user in a PK: uid, charm and experience levels, avatar, nick,
 * gender and a friend flag.
 */
package com.pelridor.xchat_core.bean;

public class PkUserItemInfo {
    private long uid;
    private int charmLevel;
    private int expLevel;
    private int isFriend;
    private String avatar;
    private String nick;
    private int gender;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Friendship is stored as an int, and only the value 1 counts as a friend. Zero, any other
     * code, or a field never set (which stays 0) all yield false.
     */
    public boolean isMyFriend() {
        return isFriend == 1;
    }

    @Override
    public String toString() {
        return "PkUserItemInfo{" +
                "uid=" + uid +
                ", charmLevel=" + charmLevel +
                ", expLevel=" + expLevel +
                ", isFriend=" + isFriend +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                '}';
    }
}
