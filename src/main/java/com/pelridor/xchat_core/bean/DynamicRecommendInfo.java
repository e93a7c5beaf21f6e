/*
 * Describes a recommended user: profile fields, location, like state and the live room they may be
 * in. The like flag is stored as an int and exposed as a boolean, and inLiveRoom decides room
 * presence from the nested LiveRoomInfo.
 */
package com.pelridor.xchat_core.bean;

public class DynamicRecommendInfo {

    private int age;
    private String avatar;
    private String city;
    private LiveRoomInfo inRoom;
    /**
     * Stored as an int; isLike treats only 1 as liked.
     */
    private int isLike;
    private String nick;
    private String province;
    private int roomType;
    private long roomUid;
    private long uid;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }

    public boolean isLike() {
        return isLike == 1;
    }

    public String getNick() {
        return nick;
    }

    public String getProvince() {
        return province;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setInRoom(LiveRoomInfo inRoom) {
        this.inRoom = inRoom;
    }

    /**
     * Takes the raw int: 1 makes isLike true, while 0 or any other value makes it false.
     */
    public void setLike(int like) {
        isLike = like;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Takes an int, which is widened into the long field.
     */
    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    /**
     * True only when inRoom is present and both its uid and roomUid are positive. A null room
     * returns false before either getter runs, and a room with uid 5 and roomUid 0 also returns
     * false.
     */
    public boolean inLiveRoom() {
        return (getInRoom() != null) && (getInRoom().getUid() > 0) && (getInRoom().getRoomUid() > 0);
    }

    @Override
    public String toString() {
        // Prints the raw isLike int, not the boolean that isLike() returns.
        return "DynamicRecommendInfo{" +
                "age=" + age +
                ", avatar='" + avatar + '\'' +
                ", city='" + city + '\'' +
                ", inRoom=" + inRoom +
                ", isLike=" + isLike +
                ", nick='" + nick + '\'' +
                ", province='" + province + '\'' +
                ", roomType=" + roomType +
                ", roomUid=" + roomUid +
                ", uid=" + uid +
                '}';
    }
}
