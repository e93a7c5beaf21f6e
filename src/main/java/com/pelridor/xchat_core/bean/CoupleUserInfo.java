/*
 * Carries a user's id, nickname, avatar and gender along with a cp level, a cp score and three
 * declaration variants (default, En, Ar). Every field has a getter and a setter that pass the
 * value through unchecked, so unset strings stay null and unset numbers stay zero. Unlike
 * CoupleInfo it is not Serializable and has no link or headwear fields.
 */
package com.pelridor.xchat_core.bean;

public class CoupleUserInfo {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private int cpLevel;
    private int cpScore;
    private String cpDeclaration;
    private String cpDeclarationEn;
    private String cpDeclarationAr;

    public String getAvatar() {
        return avatar;
    }

    public String getCpDeclaration() {
        return cpDeclaration;
    }

    public String getCpDeclarationAr() {
        return cpDeclarationAr;
    }

    public String getCpDeclarationEn() {
        return cpDeclarationEn;
    }

    public int getCpLevel() {
        return cpLevel;
    }

    public int getCpScore() {
        return cpScore;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCpDeclaration(String cpDeclaration) {
        this.cpDeclaration = cpDeclaration;
    }

    public void setCpDeclarationAr(String cpDeclarationAr) {
        this.cpDeclarationAr = cpDeclarationAr;
    }

    public void setCpDeclarationEn(String cpDeclarationEn) {
        this.cpDeclarationEn = cpDeclarationEn;
    }

    public void setCpLevel(int cpLevel) {
        this.cpLevel = cpLevel;
    }

    public void setCpScore(int cpScore) {
        this.cpScore = cpScore;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints gender but leaves out level, score and the declarations, so two records that
        // differ only in those print the same.
        return "CoupleUserInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                '}';
    }
}
