/*
 * Describes one audience entry: account, nick, avatar, gender, province, birth, whether the user
 * is on mic now, and a role code with its display text. It implements Serializable, and every
 * field is a String, long or int, so default Java serialization can write it whole. Role and mic
 * state are stored as ints and read back as booleans by helper methods.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class AudienceInfo implements Serializable {

    private String avatar;
    private long account;
    private String nick;
    private int gender;
    private String province;
    private int isUpMicNow;
    private int familyRoleStatus;
    private String familyRoleStatusStr;

    private long birth;

    /**
     * A role code of 2 means admin and 1 means room owner. Any other value, including the default
     * 0, makes both isAdmin and isRoomOwner false, and the two can never both be true.
     */
    public boolean isAdmin() {
        return familyRoleStatus == 2;
    }

    public boolean isRoomOwner() {
        return familyRoleStatus == 1;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Reports true only for 1; the matching setter takes the raw int, so setIsUpMicNow(2) makes
     * this false.
     */
    public boolean getIsUpMicNow() {
        return isUpMicNow == 1;
    }

    public int getFamilyRoleStatus() {
        return familyRoleStatus;
    }

    public void setFamilyRoleStatus(int familyRoleStatus) {
        this.familyRoleStatus = familyRoleStatus;
    }

    public String getFamilyRoleStatusStr() {
        return familyRoleStatusStr;
    }

    public void setFamilyRoleStatusStr(String familyRoleStatusStr) {
        this.familyRoleStatusStr = familyRoleStatusStr;
    }

    public long getBirth() {
        return birth;
    }

    public void setIsUpMicNow(int isUpMicNow) {
        this.isUpMicNow = isUpMicNow;
    }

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
