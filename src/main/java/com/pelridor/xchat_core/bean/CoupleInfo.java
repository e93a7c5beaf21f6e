/*
 * Holds a user id, nickname and avatar together with a cp level, a cp link, three declaration
 * variants (default, En, Ar) and a headwear link. Each getter and setter copies its value straight
 * through with no checks, except the picture flag, whose setter leaves the field alone. It is
 * Serializable, and every field is a primitive or a string.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class CoupleInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private int cpLevel;
    private String cpUrl;
    private String cpDeclaration;
    private String cpDeclarationEn;
    private String cpDeclarationAr;
    private String headwearUrl;
    private boolean hasVggPic;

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

    public String getCpUrl() {
        return cpUrl;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Reads false on a new instance, because setHasVggPic never writes the field.
     */
    public boolean isHasVggPic() {
       return hasVggPic;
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

    public void setCpUrl(String cpUrl) {
        this.cpUrl = cpUrl;
    }

    // Intentionally ignores the value; the flag only comes from deserialization.
    public void setHasVggPic(boolean hasVggPic) {
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints only uid, nick and avatar, so the level, links and declarations never show up in
        // log output.
        return "CoupleInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
