/*
 * Mutable profile holder with ids, charm and experience levels, fan and follow counts, phone,
 * avatar, nick, gender, age and birth. It is a plain getter and setter pair for each field, with
 * no validation or derived values.
 */
package com.pelridor.xchat_core.bean;

public class NewUserBean {

    /**
     * uid and erbanNo are separate long ids. Nothing here links or checks one against the other.
     */
    private long uid;
    private int charmLevel;
    private int experLevel;
    private int fansNum;
    private String phone;
    private String avatar;
    private long erbanNo;
    private String nick;
    private int gender;
    private int age;

    /**
     * birth and age are set independently. A caller that changes one must update the other itself,
     * or the two will disagree.
     */
    private long birth;
    private int followNum;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public long getUid() {
        return uid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
