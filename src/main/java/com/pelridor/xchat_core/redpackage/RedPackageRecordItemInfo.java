/*
 * Data holder for one entry in a red-package record list: a luckyBagsId, the uid, nick and avatar
 * of a user, a gold amount and a recordTime, each with a getter and setter and all printed by
 * toString.
 */
package com.pelridor.xchat_core.redpackage;

public class RedPackageRecordItemInfo {
    /**
     * luckyBagsId        int
     * uid                long
     * gold               int
     * nick               string
     * avatar             string
     * recordTime         long
     */
    private int luckyBagsId;
    private long uid;
    private int gold;
    private String nick;
    private String avatar;
    private long recordTime;

    public String getAvatar() {
        return avatar;
    }

    public int getGold() {
        return gold;
    }

    public int getLuckyBagsId() {
        return luckyBagsId;
    }

    public String getNick() {
        return nick;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Takes an int, unlike the long luckyBagsId of RedPackageInfo, so a long id from there needs a
     * narrowing cast here, and values outside the int range do not fit.
     */
    public void setLuckyBagsId(int luckyBagsId) {
        this.luckyBagsId = luckyBagsId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RedPackageRecordItemInfo{" +
                "luckyBagsId=" + luckyBagsId +
                ", uid=" + uid +
                ", gold=" + gold +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", recordTime=" + recordTime +
                '}';
    }
}
