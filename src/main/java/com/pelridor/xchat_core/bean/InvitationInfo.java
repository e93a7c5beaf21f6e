/*
 * Serializable record of one invitation: two user ids, a code, two long time values, and a nick
 * and avatar. Every field has a plain getter and setter with no checks, so null strings and zero
 * values pass through unchanged.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class InvitationInfo implements Serializable {

    private long uid;
    /**
     * A separate id from uid; the two are set independently, and neither is checked against the
     * other.
     */
    private long passiveUid;
    private String code;
    /**
     * Kept as a raw long with no unit conversion in this class.
     */
    private long registerTime;
    private long createTime;
    private String nick;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public long getPassiveUid() {
        return passiveUid;
    }

    public String getCode() {
        return code;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setPassiveUid(long passiveUid) {
        this.passiveUid = passiveUid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
