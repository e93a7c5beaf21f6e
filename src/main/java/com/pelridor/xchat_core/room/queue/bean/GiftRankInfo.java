/*
 * Holds one entry of a gift contribution ranking: the contributor's uid, display profile, levels
 * and gold amounts, read through getters, with only the uid settable.
 */
package com.pelridor.xchat_core.room.queue.bean;

public class GiftRankInfo {
    private String nick;
    private String avatar;
    private int gender;
    private int vipState;
    private int experLevel;
    private int charmLevel;
    private long ctrbUid;
    private long sumGold;
    private int gold;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public long getCtrbUid() {
        return ctrbUid;
    }

    public int getExperLevel() {
        return experLevel;
    }

    /**
     * Gender code 2 means female; any other value, including an unset 0, reads as not female.
     */
    public boolean isFemale() {
        return gender == 2;
    }

    public int getGold() {
        return gold;
    }

    public String getNick() {
        return nick;
    }

    public long getSumGold() {
        return sumGold;
    }

    /**
     * Only vipState 1 counts as VIP; 0 or any other value returns false.
     */
    public boolean isVipStatus() {
        return vipState == 1;
    }

    /**
     * Takes an int and widens it into the long field, so callers can only set uids within int
     * range.
     */
    public void setCtrbUid(int uid) {
        ctrbUid = uid;
    }

    @Override
    public String toString() {
        // Debug text leaves out gender and sumGold.
        return "GiftRankInfo{" +
                "uid=" + ctrbUid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gold=" + gold +
                ", vipState=" + vipState +
                ", expLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                '}';
    }
}
