/*
 * Holds one gift-ranking entry: a contributor uid, display data, gold totals and levels. It has
 * getters plus two boolean tests that read integer codes.
 */
package com.pelridor.xchat_core.bean;

public class GiftRankInfo {

    private long ctrbUid; // 贡献值榜
    private String nick;
    private String avatar;
    private long sumGold;//财富值榜
    private int gold;
    private int vipState;
    private int experLevel;
    private int charmLevel;
    private int gender;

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

    public int getGold() {
        return gold;
    }

    public String getNick() {
        return nick;
    }

    public long getSumGold() {
        return sumGold;
    }

    public boolean isFemale(){
        // Only gender code 2 counts as female, so the default 0 or any other value returns false.
        return gender == 2;
    }

    public boolean isVipStatus() {
        // Only vipState 1 counts as VIP; 0 or any other code returns false.
        return vipState == 1;
    }

    public void setCtrbUid(int ctrbUid) {
        // Takes an int that is widened into the long field, so ids above Integer.MAX_VALUE cannot
        // be set through this method.
        this.ctrbUid = ctrbUid;
    }

    @Override
    public String toString() {
        // Leaves out sumGold and gender, so log output built from it does not show them.
        return "GiftRankInfo{" + "uid=" + ctrbUid + ", nick='" + nick + '\'' + ", avatar='" + avatar + '\'' + ", gold=" +
                gold + ", vipState=" + vipState + ", expLevel=" + experLevel + ", charmLevel=" + charmLevel + '}';
    }
}
