/*
 * Snapshot of a running PK: its id, status code, start and punishment times with remaining
 * seconds, the room it was pushed to, the punishment chosen and the PKUser list of both sides.
 * Status is a plain int whose values are named by the PK_ constants here, from -1 for an abnormal
 * stop through 3 for the end.
 */
package com.pelridor.xchat_core.room.bean;

import java.util.List;

/**
 * Pk值的动态变化
 */
public class PkValueInfo {
    public static final int PK_UNUSUAL = -1;//异常
    public static final int PK_PREPARE = 0;//准备中
    public static final int PK_START = 1;//开始
    public static final int PK_PUNISHING = 2;//惩罚中
    public static final int PK_END = 3;//结束
    private long beginTime;//PK开始时间
    private String id;//pkid
    private PkPunish pkPunishVO;//pk结果后的惩罚内容
    private long pkRemainingSecond;//pk剩余时间
    private long punishBeginTime;//惩罚开始时间
    private long punishRemainingSecond;//惩罚剩余时间
    private long pushRoomId;
    /**
     * getUserList hands back this list itself, so changes made through it show in the object.
     */
    private List<PKUser> userList;//pk用户列表
    /**
     * Compare against the PK_ constants rather than literals; a value outside -1 to 3 matches none
     * of them.
     */
    private int status;// -1 pk异常中断,0-pk准备中,1-pk开始,2-惩罚中,3-pk结束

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
