/*
 * Describes one user in a room list, keyed by uid, with profile text, gold, levels and several int
 * flags. Getters turn those flags into booleans, where only the value 1 counts as true. Equality
 * and hashing cover every field except isChecked. Because isChecked is left out, it can be toggled
 * as a local selection mark without changing how the object compares or hashes.
 * RoomLianMaiQueueInfo keeps a list of these records.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.Objects;

public class RoomConsumeInfo implements Serializable{
    private long uid;
    private String nick;
    private int gender;
    private String avatar;
    private String region;
    private String province;
    private String city;
    private long goldNum;
    private int experLevel;
    private int charmLevel;
    private int age;
    private int height;
    private String salary;
    private int micIcon;
    private int glodIcon;
    private int recharge;
    private int videoAuth;
    private int avatarAuth;
    /**
     * Selection state kept apart from identity: equals and hashCode ignore it, so toggling it
     * never moves an instance inside a HashSet or HashMap.
     */
    private boolean isChecked;
    private int upMicNum;

    /**
     * The only constructor, so every instance starts with a uid. All other fields start at 0, null
     * or false until their setters run.
     */
    public RoomConsumeInfo(long uid) {
        this.uid = uid;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getCity() {
        return city;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getGender() {
        return gender;
    }

    /**
     * True only for exactly 1; 0, 2 or any other stored int gives false. The setter takes the raw
     * int, not a boolean.
     */
    public boolean getGlodIcon() {
        return glodIcon == 1;
    }

    public long getGoldNum() {
        return goldNum;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Same rule as getGlodIcon: only a stored 1 yields true.
     */
    public boolean getMicIcon() {
        return micIcon == 1;
    }

    public String getNick() {
        return nick;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getSalary() {
        return salary;
    }

    public long getUid() {
        return uid;
    }

    /**
     * avatarAuth, videoAuth and recharge have no setters in this class. All three use the same
     * "equals 1" test.
     */
    public boolean isAvatarAuth() {
        return avatarAuth == 1;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isRecharge() {
        return recharge == 1;
    }

    public boolean isVideoAuth() {
        return videoAuth == 1;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGlodIcon(int glodIcon) {
        this.glodIcon = glodIcon;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMicIcon(int micIcon) {
        this.micIcon = micIcon;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * upMicNum has no setter here. It still takes part in equals and hashCode.
     */
    public int getUpMicNum() {
        return upMicNum;
    }

    @Override
    public String toString() {
        return "RoomConsumeInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", gender=" + gender +
                ", avatar='" + avatar + '\'' +
                ", region='" + region + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", goldNum=" + goldNum +
                ", experLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                ", age=" + age +
                ", height=" + height +
                ", salary='" + salary + '\'' +
                ", micIcon=" + micIcon +
                ", glodIcon=" + glodIcon +
                '}';
    }

    /**
     * The getClass comparison makes instances of different runtime classes unequal even when their
     * fields match. Strings are compared null-safely through Objects.equals. Two records with the
     * same uid but different goldNum are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomConsumeInfo that = (RoomConsumeInfo) o;
        return uid == that.uid &&
                gender == that.gender &&
                goldNum == that.goldNum &&
                experLevel == that.experLevel &&
                charmLevel == that.charmLevel &&
                age == that.age &&
                height == that.height &&
                micIcon == that.micIcon &&
                glodIcon == that.glodIcon &&
                recharge == that.recharge &&
                videoAuth == that.videoAuth &&
                avatarAuth == that.avatarAuth &&
                upMicNum == that.upMicNum &&
                Objects.equals(nick, that.nick) &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(region, that.region) &&
                Objects.equals(province, that.province) &&
                Objects.equals(city, that.city) &&
                Objects.equals(salary, that.salary);
    }

    /**
     * Hashes the same fields that equals compares, so equal objects get equal hashes. A field
     * added to one method must be added to the other.
     */
    @Override
    public int hashCode() {

        return Objects.hash(uid, nick, gender, avatar, region, province, city, goldNum, experLevel, charmLevel, age, height, salary, micIcon, glodIcon, recharge, videoAuth, avatarAuth, upMicNum);
    }
}
