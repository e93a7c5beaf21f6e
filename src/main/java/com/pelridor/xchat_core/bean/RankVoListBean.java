/*
 * Models a ranking response: gmt and now as ints, a long countdown, and a list of Rankvolist rows.
 * Each Rankvolist row holds one ranked user's identity, VIP data, levels, worn-medal strings, room
 * fields and an inRoom LiveRoomInfo. Some accessor names differ from their fields, such as
 * getRankvolist for rankVoList and getErbanno for erbanNo, so a search by field name can miss
 * them.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class RankVoListBean {

    private int gmt;
    private int now;
    private long countdown;

    private List<Rankvolist> rankVoList;

    /**
     * countdown has a getter but no setter, unlike gmt and now.
     */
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
     * This returns the stored list reference itself, which is null until setRankvolist is called.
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

    public void setRankvolist(List<Rankvolist> rankVoList) {
        this.rankVoList = rankVoList;
    }

    /**
     * One ranked user. prettyErbanNoLevel, hasPrettyErbanNo, avatarGif, roomId and roomUid have no
     * setters, while every other field can be set.
     */
    public static class Rankvolist {
        private int age;
        private long uid;
        private String nick;
        private String vipicon;
        private String vipname;
        private int rank;
        private int avatarGif;
        private String avatar;
        private String vipmedal;
        private int totalnum;
        private int level;
        private int vipId;
        private String country;
        private int gender;
        /**
         * distance is a double and passes through setDistance and getDistance unchanged.
         */
        private double distance;
        private int experLevel;
        private int charmLevel;
        private int prettyErbanNoLevel;
        private long erbanNo;
        /**
         * The setter stores the given list without copying it, so the caller and this row share
         * one list.
         */
        private List<String> wearList;
        private int roomType;
        private long roomId;
        private long roomUid;
        /**
         * This is the nested room the user is in, and it stays null until setInRoom is given a
         * value.
         */
        private LiveRoomInfo inRoom;

        private boolean hasPrettyErbanNo;

        public int getPrettyErbanNoLevel() {
            return prettyErbanNoLevel;
        }

        public String getCountryIcon() {
            return countryIcon;
        }

        public void setCountryIcon(String countryIcon) {
            this.countryIcon = countryIcon;
        }

        private String countryIcon;

        public boolean isHasPrettyErbanNo() {
            return hasPrettyErbanNo;
        }

        public LiveRoomInfo getInRoom() {
            return inRoom;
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

        public String getCountry() {
            return country;
        }

        public double getDistance() {
            return distance;
        }

        public long getErbanno() {
            return erbanNo;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public int getGender() {
            return gender;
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

        public List<String> getWearList() {
            return wearList;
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

        /**
         * 1 是，0否
         */
        public boolean isAvatarGif() {
            // Stored as an int, only 1 maps to true, so 0 and any other code read as false.
            return avatarGif == 1;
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

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * This writes into erbanNo and pairs with getErbanno.
         */
        public void setErbanno(long erbanno) {
            this.erbanNo = erbanno;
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

        /**
         * totalnum is an int here, unlike the long totalNum in RankItemDetailInfo.
         */
        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        /**
         * This takes an int that is widened into the long uid field, so only values in int range
         * can be set through it.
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

        public void setWearList(List<String> wearList) {
            this.wearList = wearList;
        }
    }
}
