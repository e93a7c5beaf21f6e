/*
 * Holds a guard list made of a gold amount, a title and a list of GuardInfo user records, each
 * with profile data and a sendGoldNum count. Both classes are plain Serializable holders with
 * getters and setters and no logic beyond toString. GuardListInfo.toString embeds the list, so for
 * a standard List it prints every GuardInfo through that class's own toString.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class GuardListInfo implements Serializable {
    /**
     * Independent of the list; nothing here sums goldNum or checks it against the sendGoldNum of
     * the entries.
     */
    private int goldNum;
    /**
     * Held by reference: setList stores the caller's list and getList returns that same object, so
     * changes made through either are seen by both.
     */
    private List<GuardInfo> list;
    private String title;

    public int getGoldNum() {
        return goldNum;
    }

    public List<GuardInfo> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setList(List<GuardInfo> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Concatenating list calls its toString, which for the standard JDK lists calls toString
        // on each GuardInfo; a null list prints as null.
        return "GuardListInfo{" + "goldNum=" + goldNum + ", list=" + list + ", title='" + title + '\'' + '}';
    }

    /**
     * Because it is nested static, it can be created without a GuardListInfo instance. It is
     * Serializable itself, which Java serialization of the outer list requires of each element.
     */
    public static class GuardInfo implements Serializable {
        /**
         * uid and erbanNo are int here, so values above Integer.MAX_VALUE cannot be held, unlike
         * the long uid used by the other classes in this package.
         */
        private int uid;
        private int erbanNo;
        private String phone;
        private long birth;
        /**
         * These fields are typed Object and accept any value, so readers must check the runtime
         * type before casting; toString prints them through their own toString.
         */
        private Object star;
        private String nick;
        private Object email;
        private Object signture;
        private Object userVoice;
        private int followNum;
        private int fansNum;
        private Object fortune;
        /**
         * Stored as the raw int code; unlike GiftRankInfo, no helper here interprets it.
         */
        private int gender;
        private String avatar;
        private int age;
        private int experLevel;
        private int charmLevel;
        private String province;
        private String city;
        private Object nativePlaceProvince;
        private Object nativePlaceCity;
        private Object userInRoom;
        /**
         * Has the same getter and setter pair as the other fields and is not tied to the outer
         * goldNum by any code here.
         */
        private int sendGoldNum;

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

        public String getCity() {
            return city;
        }

        /**
         * Returns the stored Object as is, with no conversion to String.
         */
        public Object getEmail() {
            return email;
        }

        public int getErbanNo() {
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

        public Object getFortune() {
            return fortune;
        }

        public int getGender() {
            return gender;
        }

        public Object getNativePlaceCity() {
            return nativePlaceCity;
        }

        public Object getNativePlaceProvince() {
            return nativePlaceProvince;
        }

        public String getNick() {
            return nick;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public int getSendGoldNum() {
            return sendGoldNum;
        }

        public Object getSignture() {
            return signture;
        }

        public Object getStar() {
            return star;
        }

        /**
         * Returns int, so callers that pass it to long-based APIs rely on widening.
         */
        public int getUid() {
            return uid;
        }

        public Object getUserInRoom() {
            return userInRoom;
        }

        public Object getUserVoice() {
            return userVoice;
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

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setErbanNo(int erbanNo) {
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

        public void setFortune(Object fortune) {
            this.fortune = fortune;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setNativePlaceCity(Object nativePlaceCity) {
            this.nativePlaceCity = nativePlaceCity;
        }

        public void setNativePlaceProvince(Object nativePlaceProvince) {
            this.nativePlaceProvince = nativePlaceProvince;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSendGoldNum(int sendGoldNum) {
            this.sendGoldNum = sendGoldNum;
        }

        public void setSignture(Object signture) {
            this.signture = signture;
        }

        public void setStar(Object star) {
            this.star = star;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserInRoom(Object userInRoom) {
            this.userInRoom = userInRoom;
        }

        public void setUserVoice(Object userVoice) {
            this.userVoice = userVoice;
        }

        @Override
        public String toString() {
            // Prints every field, phone included, so logging it writes all of that profile data.
            return "GuardInfo{" + "uid=" + uid + ", erbanNo=" + erbanNo + ", phone='" + phone + '\'' + ", birth=" +
                    birth + ", star=" + star + ", nick='" + nick + '\'' + ", email=" + email + ", signture=" +
                    signture + ", userVoice=" + userVoice + ", followNum=" + followNum + ", fansNum=" + fansNum +
                    ", fortune=" + fortune + ", gender=" + gender + ", avatar='" + avatar + '\'' + ", age=" + age +
                    ", experLevel=" + experLevel + ", charmLevel=" + charmLevel + ", province='" + province + '\'' +
                    ", city='" + city + '\'' + ", nativePlaceProvince=" + nativePlaceProvince + ", nativePlaceCity=" +
                    nativePlaceCity + ", userInRoom=" + userInRoom + ", sendGoldNum=" + sendGoldNum + '}';
        }
    }
}
