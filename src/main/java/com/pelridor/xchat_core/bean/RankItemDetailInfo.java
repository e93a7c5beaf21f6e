/*
 * A read-only record for one ranked user. It holds identity (uid, erbanNo, avatar, nick, gender),
 * the ranked total, a distance, experience, charm and video-room levels each paired with a picture
 * string, an open-room flag and a type code. Nothing in this class assigns the fields.
 */
package com.pelridor.xchat_core.bean;

public class RankItemDetailInfo {

    private long uid;
    private long erbanNo;
    private String avatar;
    private String nick;
    private int gender;
    /**
     * totalNum is a long, so totals beyond int range still fit.
     */
    private long totalNum;
    /**
     * distance is the only floating-point field. toString prints it in Java's default double
     * format, for example 1.5 or 0.0.
     */
    private double distance;
    private int experLevel;
    private int charmLevel;
    private String experLevelPic;
    private String charmLevelPic;
    private int videoRoomExperLevel;
    private String videoRoomExperLevelPic;
    /**
     * This is exposed through isRoomOpenFlag, the only boolean getter here.
     */
    private boolean roomOpenFlag;

    private int type;


    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getCharmLevelPic() {
        return charmLevelPic;
    }

    public double getDistance() {
        return distance;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public String getExperLevelPic() {
        return experLevelPic;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public long getUid() {
        return uid;
    }

    public boolean isRoomOpenFlag() {
        return roomOpenFlag;
    }

    public int getVideoRoomExperLevel() {
        return videoRoomExperLevel;
    }

    public String getVideoRoomExperLevelPic() {
        return videoRoomExperLevelPic;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RankItemDetailInfo{" +
                "uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", gender=" + gender +
                ", totalNum=" + totalNum +
                ", distance=" + distance +
                ", experLevel=" + experLevel +
                ", experLevelPic='" + experLevelPic + '\'' +
                ", charmLevel=" + charmLevel +
                ", charmLevelPic='" + charmLevelPic + '\'' +
                ", videoRoomExperLevel=" + videoRoomExperLevel +
                ", videoRoomExperLevelPic='" + videoRoomExperLevelPic + '\'' +
                ", roomOpenFlag=" + roomOpenFlag +
                '}';
    }
}
