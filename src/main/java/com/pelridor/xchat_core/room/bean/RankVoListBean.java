/*
 * Wraps a ranking response: a countdown, gmt and now values, and a list of Rankvolist entries.
 * Each entry is one user's row with profile data, levels, VIP fields, country, distance, worn
 * items, the room they are in and their rank. The outer getter and setter store and return the
 * list reference itself, so one list is shared between the bean and its callers. Nothing here
 * sorts or checks the list; rank is whatever value an entry carries.
 */
package com.pelridor.xchat_core.room.bean;

import com.pelridor.xchat_core.dynamic.LiveRoomInfo;

import java.util.List;

public class RankVoListBean {

    /**
     * countdown is a long while gmt and now are ints; only gmt and now have setters, so countdown
     * is never assigned in this class.
     */
    private long countdown;
    private int gmt;
    private int now;
    private List<Rankvolist> rankVoList;

    public long getCountdown() {
        return countdown;
    }

    public int getGmt() {
        return gmt;
    }

    public int getNow() {
        return now;
    }

    /**
     * The getter and setter spell the list as Rankvolist while the field is rankVoList; both
     * accessors read and write that same field.
     */
    public List<Rankvolist> getRankvolist() {
        return rankVoList;
    }

    public void setGmt(int gmt) {
        this.gmt = gmt;
    }

    public void setNow(int now) {
        this.now = now;
    }

    /**
     * Stores the given reference, not a copy; a null is kept as null.
     */
    public void setRankvolist(List<Rankvolist> rankvolist) {
        this.rankVoList = rankvolist;
    }

    /**
     * One ranked user. Fields are plain values except inRoom, which links to a LiveRoomInfo, and
     * wearList, a list of strings.
     */
    public static class Rankvolist {

        private int age;
        private String avatar;
        private int charmLevel;
        private String country;
        /**
         * Held as a double; no unit or rounding is applied here.
         */
        private double distance;
        private int experLevel;
        private int gender;
        private int level;
        private String nick;
        private int totalnum;
        private long uid;
        private int vipId;
        private String vipicon;
        private String vipmedal;

        /**
         * Set through setInRoom; getInRoom returns the stored object itself.
         */
        private LiveRoomInfo inRoom;

        private int roomType;

        private String vipname;

        private String countryIcon;

        /**
         * roomId and roomUid have getters only and are never assigned in this class, unlike rank,
         * which setRank writes.
         */
        private long roomId;
        private int erbanno;
        private List<String> wearList;
        private int rank;
        private long roomUid;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryIcon() {
            return countryIcon;
        }

        public double getDistance() {
            return distance;
        }

        public int getErbanno() {
            return erbanno;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public int getGender() {
            return gender;
        }

        public LiveRoomInfo getInRoom() {
            return inRoom;
        }

        public int getLevel() {
            return level;
        }

        public String getNick() {
            return nick;
        }

        public int getRank() {
            return rank;
        }

        public long getRoomId() {
            return roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public long getRoomUid() {
            return roomUid;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public long getUid() {
            return uid;
        }

        public int getVipId() {
            return vipId;
        }

        public String getVipicon() {
            return vipicon;
        }

        public String getVipmedal() {
            return vipmedal;
        }

        public String getVipname() {
            return vipname;
        }

        public List<String> getWearList() {
            return wearList;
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

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryIcon(String countryIcon) {
            this.countryIcon = countryIcon;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setErbanno(int erbanno) {
            this.erbanno = erbanno;
        }

        public void setExperLevel(int experLevel) {
            this.experLevel = experLevel;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setInRoom(LiveRoomInfo inRoom) {
            this.inRoom = inRoom;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        /**
         * Takes an int, widened to the long uid, so values set through here stay within the int
         * range.
         */
        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setVipId(int vipId) {
            this.vipId = vipId;
        }

        public void setVipicon(String vipicon) {
            this.vipicon = vipicon;
        }

        public void setVipmedal(String vipmedal) {
            this.vipmedal = vipmedal;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getWearList.
         */
        public void setWearList(List<String> wearList) {
            this.wearList = wearList;
        }
    }
}
