/*
 * Describes one cell of a gift wall list: a gift with its name, picture, price and counts. It also
 * implements MultiItemEntity so a multi-type adapter can read its item type. The item type is
 * fixed by the constructor, and TYPE_NORMAL and TYPE_COUNT are the two values defined for it.
 */
package com.pelridor.xchat_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GiftWallInfo implements Serializable, MultiItemEntity {
    /**
     * Item type values meant for the constructor; nothing checks that a given value is one of
     * these.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_COUNT = 1;

    private String giftName;
    private String picUrl;
    private int giftGold;
    private int totalCount;
    private String nick;
    private int reciveCount;
    private int itemType;


    public int getGiftGold() {
        return giftGold;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    /**
     * As the only constructor it removes the implicit no-arg one. There is no setter for itemType,
     * so the value cannot change afterwards.
     */
    public GiftWallInfo(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getNick() {
        return nick;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReciveCount() {
        return reciveCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getUid() {
        return uid;
    }

    public void setGiftGold(int giftGold) {
        this.giftGold = giftGold;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReciveCount(int reciveCount) {
        this.reciveCount = reciveCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Declared after the methods, but these are ordinary instance fields and their position has no
     * effect.
     */
    private int giftId;

    private int giftType;

    private long uid;
}
