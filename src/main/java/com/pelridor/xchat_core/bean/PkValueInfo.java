/*
 * Carries the state of one PK round: its id, the participating users, a status code, the room it
 * is pushed to, the chosen punishment, and begin times plus remaining seconds for both the PK and
 * the punishment phase. Nothing here assigns the fields. toString prints every field, including
 * the user list and the punishment through their own toString.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

/**
 * <p> pk 价值相关
 */
public class PkValueInfo {

    /**
     * These name the status codes. getStatus returns the raw int unchecked, so a value outside -1
     * to 3 passes through as is.
     */
    public static final int PK_UNUSUAL = -1;
    public static final int PK_PREPARE = 0; // 准备
    public static final int PK_START = 1;   // 开始
    public static final int PK_PUNISHING = 2; // 惩罚中
    public static final int PK_END = 3; // 结束

    private String id;
    private List<PKUser> userList;
    private int status;
    private long pushRoomId;
    /**
     * This may be null when no punishment was attached; Java string concatenation then makes
     * toString print the word null for it.
     */
    private PkPunish pkPunishVO;
    private long punishBeginTime;
    private long pkRemainingSecond;
    private long punishRemainingSecond;
    private long beginTime;

    public long getBeginTime() {
        return beginTime;
    }

    public String getId() {
        return id;
    }

    public PkPunish getPkPunishVO() {
        return pkPunishVO;
    }

    public long getPkRemainingSecond() {
        return pkRemainingSecond;
    }

    public long getPunishBeginTime() {
        return punishBeginTime;
    }

    public long getPunishRemainingSecond() {
        return punishRemainingSecond;
    }

    public long getPushRoomId() {
        return pushRoomId;
    }

    public int getStatus() {
        return status;
    }

    public List<PKUser> getUserList() {
        return userList;
    }

    @Override
    public String toString() {
        return "PkValueInfo{" +
                "id='" + id + '\'' +
                ", userList=" + userList +
                ", status=" + status +
                ", pushRoomId=" + pushRoomId +
                ", pkPunishVO=" + pkPunishVO +
                ", punishBeginTime=" + punishBeginTime +
                ", pkRemainingSecond=" + pkRemainingSecond +
                ", punishRemainingSecond=" + punishRemainingSecond +
                ", beginTime=" + beginTime +
                '}';
    }
}
