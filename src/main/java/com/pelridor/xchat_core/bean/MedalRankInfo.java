/*
 * Ranking entry for a user: profile fields, rank, score, worn medals and a list of
 * RankMedalListBean items. getMyWear does not return the stored medals; it maps them to thumbnail
 * urls. So the getter returns List<String> while setMyWear takes List<Medal>.
 */
package com.pelridor.xchat_core.bean;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

public class MedalRankInfo {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private String country;
    private long birth;
    private long rank;
    private int myScore;
    private List<Medal> myWear;

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public String getCountry() {
        return country;
    }

    public int getGender() {
        return gender;
    }

    public List<RankMedalListBean> getList() {
        return list;
    }

    public int getMyScore() {
        return myScore;
    }

    /**
     * Builds a new list on each call, so changes to the returned list do not reach myWear. A null
     * or empty myWear gives an empty list, never null. Each entry comes from Medal.getUrlMin,
     * which falls back to the medal's url and stores that value in the medal.
     */
    public List<String> getMyWear() {

        List<String> myWears = new ArrayList<>();
        if (!CollectionUtils.isEmpty(myWear)) {
            for (Medal medal : myWear) {
                myWears.add(medal.getUrlMin());
            }
        }

        return myWears;
    }

    public String getNick() {
        return nick;
    }

    public long getRank() {
        return rank;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setList(List<RankMedalListBean> list) {
        this.list = list;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public void setMyWear(List<Medal> myWear) {
        this.myWear = myWear;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Declared after the accessors. It backs getList and setList.
     */
    private List<RankMedalListBean> list;


}
