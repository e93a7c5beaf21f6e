/*
 * Holds one bill (账单) record for a multi-type list adapter. It is mostly plain getters and setters
 * over the record's fields. The one derived value is getItemType, which picks the row kind from
 * whether a date string is set. It is Serializable, so a whole record can be passed along as one
 * object.
 */
package com.pelridor.xchat_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * <p> 作用：账单的 item
 * 账单信息
 */
public class BillItemInfo implements Serializable, MultiItemEntity {
    private String name;
    private String avatar;
    private String icon;
    private long uid;
    private String nick;
    private String targetNick;
    /**
     * Any non-null value, even an empty string, makes getItemType report this record as a date
     * header row.
     */
    private String time; // 账单日期
    private long createTime;
    private String giftName;
    private String giftPict;
    private int giftNum;    // 礼物数量
    /**
     * packetNum and diamondNum are doubles, unlike the int gift, gold and money counts, so
     * fractional amounts are kept as they are.
     */
    private double packetNum;
    private double diamondNum;
    private int money;
    private int goldNum;
    private int expendType;

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftPict() {
        return giftPict;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public String getIcon() {
        return icon;
    }

    // 无日期的为内容项 (2)，有日期的为日期头 (1)
    @Override
    public int getItemType() {
        // Only null counts as having no date: setTime("") still gives 1, and a record whose time
        // was never set gives 2.
        return time == null ? 2 : 1;
    }

    public int getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public String getShowStr() {
        return showStr;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public String getTime() {
        return time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * recordTime and showStr have getters but no setter in this class, so they read as 0 and null
     * unless something outside the shown setters assigns them.
     */
    private long recordTime;
    private String showStr;

}
