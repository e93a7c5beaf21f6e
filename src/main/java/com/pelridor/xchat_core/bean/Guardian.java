/*
 * Represents one guardian list row with a user's uid, nick, avatar, gender, charm value and sent
 * gifts. It implements MultiItemEntity so a multi-type adapter can choose a layout from its byte
 * item type.
 */
package com.pelridor.xchat_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Guardian implements MultiItemEntity, Serializable {
    /**
     * Item type codes; the constructor and setItemType accept any byte, not only these two.
     */
    public static final byte NORMAL_ITEM = 0;
    public static final byte GUARDIAN_ITEM = 1;

    private long uid;
    private long charmValue;
    private String nick;
    private String avatar;
    private int gender;
    private byte itemType;
    /**
     * Has a getter but no setter, and no method in this class assigns it, so it stays null unless
     * filled from outside these methods.
     */
    private List<GiftInfo> sendGifts;

    public Guardian(byte itemType) {
        this.itemType = itemType;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCharmValue() {
        return charmValue;
    }

    public int getGender() {
        return gender;
    }

    @Override
    public int getItemType() {
        // The byte field widens to int here, so the constants come out as 0 and 1.
        return itemType;
    }

    public String getNick() {
        return nick;
    }

    public List<GiftInfo> getSendGifts() {
        return sendGifts;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmValue(long charmValue) {
        this.charmValue = charmValue;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Unlike GiftWallInfo, the item type can be changed after construction.
     */
    public void setItemType(byte itemType) {
        this.itemType = itemType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "Guardian{" + "uid=" + uid + ", charmValue=" + charmValue + ", nick='" + nick + '\'' + ", avatar='" +
                avatar + '\'' + ", gender=" + gender + ", itemType=" + itemType + ", sendGifts=" + sendGifts + '}';
    }
}
