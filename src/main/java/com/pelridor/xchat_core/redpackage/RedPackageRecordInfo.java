/*
 * Data holder for a red-package record summary: gold and bag totals, a grabbed-bag count, a user's
 * nick, avatar and uid, and a list of per-grab RedPackageRecordItemInfo entries, each with a
 * getter and setter.
 */
package com.pelridor.xchat_core.redpackage;

import java.util.List;

public class RedPackageRecordInfo {
    /**
     * records            list
     * totalGold          int # 总金币
     * bagNum             int # 红包总个数
     * grabBagNum         int # 已抢红包获取的总个数
     * nick               string
     * avatar             string
     * uid                long
     */
    private List<RedPackageRecordItemInfo> records;
    private int totalGold;
    private int bagNum;
    /**
     * Nothing here checks it against bagNum or against the size of records.
     */
    private int grabBagNum;
    private String nick;
    private String avatar;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public int getBagNum() {
        return bagNum;
    }

    public int getGrabBagNum() {
        return grabBagNum;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object;
     * it is null until setRecords runs.
     */
    public List<RedPackageRecordItemInfo> getRecords() {
        return records;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBagNum(int bagNum) {
        this.bagNum = bagNum;
    }

    public void setGrabBagNum(int grabBagNum) {
        this.grabBagNum = grabBagNum;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRecords(List<RedPackageRecordItemInfo> records) {
        this.records = records;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Each entry in records prints through RedPackageRecordItemInfo.toString, so the output grows
     * with the list size.
     */
    @Override
    public String toString() {
        return "RedPackageRecordInfo{" +
                "records=" + records +
                ", totalGold=" + totalGold +
                ", bagNum=" + bagNum +
                ", grabBagNum=" + grabBagNum +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid=" + uid +
                '}';
    }
}
