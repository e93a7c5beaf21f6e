/*
 * Describes one row of a bonus list for a multi-type adapter. The row kind is stored in a field
 * rather than derived from the data. ITEM_DATE and ITEM_NORMAL name the two kinds. The
 * constructors let a caller fix the kind, and optionally a time label, up front, while the other
 * fields come through setters.
 */
package com.pelridor.xchat_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BonusInfo implements MultiItemEntity {
    /**
     * getItemType returns these values when they are set through a constructor or setItemType. The
     * no-arg constructor leaves itemType at 0, which matches neither.
     */
    public static final int ITEM_DATE = 1;
    public static final int ITEM_NORMAL = 2;
    /**
     * amount, bonusNum and goldNum are kept as strings, so no number parsing or rounding happens
     * in this class.
     */
    private String amount;
    private String bonusNum;
    private long date;
    private String goldNum;
    private int itemType;
    private String nick;
    private long rechargeUid;
    private long recordTime;
    private String time;
    private long uid;

    public BonusInfo() {
    }

    public BonusInfo(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets only the kind and the time label; amounts, ids and timestamps stay at null or 0.
     */
    public BonusInfo(int itemType, String time) {
        this.itemType = itemType;
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public long getDate() {
        return date;
    }

    public String getGoldNum() {
        return goldNum;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getNick() {
        return nick;
    }

    public long getRechargeUid() {
        return rechargeUid;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public String getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRechargeUid(long rechargeUid) {
        this.rechargeUid = rechargeUid;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
