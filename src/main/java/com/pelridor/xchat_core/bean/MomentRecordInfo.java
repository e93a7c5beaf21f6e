/*
 * Read-only record of an action on a moment. It holds the sender's uid, nick, avatar and gender,
 * the target moment and its owner, text, picture, type, read status and timestamps. This class
 * neither assigns nor validates any field, so each getter returns null or 0 unless the private
 * fields are filled from outside.
 */
package com.pelridor.xchat_core.bean;

public class MomentRecordInfo {

    /**
     * Holds the record's text content, returned by getContext.
     */
    private String context;
    /**
     * createDate and updateDate are stored as raw longs. No unit or time zone is applied here.
     */
    private long createDate;
    private String fromAvatar;
    private String fromNick;
    private long fromUid;
    private long id;
    private long momentId;
    private long momentUid;
    private String pic;
    private long playerId;
    private int readStatus;
    private int type;
    private long uid;
    private int gender;
    private long updateDate;


    public String getContext() {
        return context;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getFromNick() {
        return fromNick;
    }

    public long getFromUid() {
        return fromUid;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public long getMomentId() {
        return momentId;
    }

    public long getMomentUid() {
        return momentUid;
    }

    public String getPic() {
        return pic;
    }

    public long getPlayerId() {
        return playerId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    /**
     * Lists all fifteen fields, so logged output shows the full record.
     */
    @Override
    public String toString() {
        return "MomentRecordInfo{" +
                "context='" + context + '\'' +
                ", createDate=" + createDate +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", fromNick='" + fromNick + '\'' +
                ", fromUid=" + fromUid +
                ", id=" + id +
                ", momentId=" + momentId +
                ", momentUid=" + momentUid +
                ", pic='" + pic + '\'' +
                ", playerId=" + playerId +
                ", readStatus=" + readStatus +
                ", type=" + type +
                ", uid=" + uid +
                ", gender=" + gender +
                ", updateDate=" + updateDate +
                '}';
    }
}
