/*
 * Read-only data holder for one ranking entry: a user's ids, avatar, nick and gender, a totalNum
 * score, a type, a distance, three level numbers each with a matching picture string, and a room
 * flag. No method changes a field, so values arrive only by means other than its own methods, and
 * any field left unfilled keeps its Java default (0, 0.0, false or null).
 */
package com.pelridor.xchat_core.rank;

public class RankItemDetailInfo {
    private long uid;
    private long erbanNo;
    private String avatar;
    private String nick;
    private int gender;
    private long totalNum;
    private int type;

    /**
     * The only double field; when unfilled it reads 0.0, the same as a real zero distance.
     */
    private double distance;

    /**
     * Each level int pairs with the Pic string after it, but they are stored separately, so
     * nothing keeps the two in step.
     */
    private int experLevel;
    private String experLevelPic;
    private int charmLevel;
    private String charmLevelPic;

    private int videoRoomExperLevel;
    private String videoRoomExperLevelPic;

    // 房间是否开启
    private boolean roomOpenFlag;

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

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public int getVideoRoomExperLevel() {
        return videoRoomExperLevel;
    }

    public String getVideoRoomExperLevelPic() {
        return videoRoomExperLevelPic;
    }

    public boolean isRoomOpenFlag() {
        return roomOpenFlag;
    }

    /**
     * Prints every field except type, with string fields in single quotes; a null string shows as
     * 'null'.
     */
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
