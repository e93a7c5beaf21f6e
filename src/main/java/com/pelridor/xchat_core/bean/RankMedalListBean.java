/*
 * A mutable profile row for a medal ranking: birth, country, gender, VIP grade, nick, erbanNo,
 * avatar, score, uid and the medals the user wears. Medals are stored as Medal objects but read
 * back as strings. setWear keeps the list, and getWear converts it on every call.
 */
package com.pelridor.xchat_core.bean;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

public class RankMedalListBean {

    private long birth;
    private String country;
    private int gender;

    private int vipGrade;
    private String nick;

    private int erbanNo;
    private List<Medal> wear;
    private String avatar;

    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    private long uid;

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    /**
     * Builds a fresh list holding each worn medal's getUrlMin value in wear order; two medals, for
     * example, give a two-element list. When CollectionUtils.isEmpty reports wear as empty, an
     * empty list is returned rather than null. Edits to the result never touch wear.
     */
    public List<String> getWear() {

        List<String> urlMins = new ArrayList<>();
        if (!CollectionUtils.isEmpty(wear)) {
            for (Medal item : wear) {
                urlMins.add(item.getUrlMin());
            }
            return urlMins;
        }
        return urlMins;
    }

    public void setWear(List<Medal> wear) {
        this.wear = wear;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


}
