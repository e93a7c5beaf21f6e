/*
 * Describes one user in the PK invite list: uid, charm and experience levels, follow flag, nick,
 * avatar and gender, read through getters only.
 */
package com.pelridor.xchat_core.room.bean;

/**
 * 描述：PK邀请 用户列表的
 */
public class PkUserItemInfo {

    private long uid;//用户Id
    private int charmLevel;//魅力等级
    private int expLevel;
    private int isFriend;//是否有关注 1：有关注，0：没有
    private String nick;//昵称
    private String avatar;//头像
    private int gender;//性别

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

    /**
     * @return 是否关注了用户
     */
    public boolean isMyFriend() {
        // Only a stored 1 means followed; 0 and any other value give false, so an unset field
        // reads as not followed.
        return isFriend == 1;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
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
