/*
 * Holds one audience member of a room: account, profile fields, family role code and mic state, as
 * a Serializable value. Role and mic codes are stored as raw ints and turned into booleans by
 * isAdmin, isRoomOwner and getIsUpMicNow, so callers never compare numbers themselves. No call
 * order is needed; each setter overwrites its field directly.
 */
package com.pelridor.xchat_core.room.bean;

import java.io.Serializable;

public class AudienceInfo implements Serializable {

    private long account;
    private long birth;
    private String avatar;
    /**
     * Only 1 and 2 carry a meaning in the checks below; 0 or any other value makes both
     * isRoomOwner and isAdmin return false.
     */
    private int familyRoleStatus; //1=群主，2=管理员

    private int isUpMicNow;//是否已上麦 0未上麦，1已上麦,

    private String familyRoleStatusStr;

    private String nick;

    private int gender;

    private String province;


    public long getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public int getFamilyRoleStatus() {
        return familyRoleStatus;
    }

    public String getFamilyRoleStatusStr() {
        return familyRoleStatusStr;
    }

    public int getGender() {
        return gender;
    }

    /**
     * @return 是否已上麦
     */
    public boolean getIsUpMicNow() {
        // Strict compare with 1: a stored 0, or any other value such as 2, reads as not on mic.
        return isUpMicNow == 1;
    }

    public String getNick() {
        return nick;
    }

    public String getProvince() {
        return province;
    }

    /**
     * 管理员身份
     *
     * @return 是否是管理员
     */
    public boolean isAdmin() {
        return familyRoleStatus == 2;
    }

    /**
     * 是否是群主身份
     */
    public boolean isRoomOwner() {
        // Owner and admin cannot both be true because one int holds the role: familyRoleStatus 1
        // gives isRoomOwner true and isAdmin false.
        return familyRoleStatus == 1;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFamilyRoleStatus(int familyRoleStatus) {
        this.familyRoleStatus = familyRoleStatus;
    }

    public void setFamilyRoleStatusStr(String familyRoleStatusStr) {
        this.familyRoleStatusStr = familyRoleStatusStr;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsUpMicNow(int isUpMicNow) {
        this.isUpMicNow = isUpMicNow;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * The text covers avatar, account, gender, mic and role fields; nick, birth and province do
     * not appear in it.
     */
    @Override
    public String toString() {
        return "AudienceInfo{" +
                "avatar='" + avatar + '\'' +
                ", account=" + account +
                ", gender=" + gender +
                ", isUpMicNow=" + isUpMicNow +
                ", familyRoleStatus=" + familyRoleStatus +
                ", familyRoleStatusStr='" + familyRoleStatusStr + '\'' +
                '}';
    }
}
