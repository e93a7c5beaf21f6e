/*
 * Describes one side of a PK match: the user, their room id and room owner uid, a power score,
 * whether they confirmed, an error message, a result code, and two key strings named for host and
 * client. All fields are read through getters only; nothing in this class assigns them.
 */
package com.pelridor.xchat_core.room.bean;

import com.pelridor.xchat_core.user.bean.UserInfo;

public class PKUser {
    /**
     * Named result codes lose 0, win 1 and draw 2, kept as plain ints alongside the int win field.
     */
    public static final int PK_LOSE = 0;
    public static final int PK_WIN = 1;
    public static final int PK_DRAW = 2;
    private UserInfo userInfo;
    /**
     * roomId is an int while roomUid is a long, so the two ids have different ranges.
     */
    private int roomId;
    private long roomUid;
    private long power;
    private boolean confirm;
    private String errorMessage;
    private int win;
    private String agorakeyOfHost;
    private String agorakeyOfClient;

    public String getAgorakeyOfClient() {
        return agorakeyOfClient;
    }

    public String getAgorakeyOfHost() {
        return agorakeyOfHost;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getPower() {
        return power;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getWin() {
        return win;
    }

    public boolean isConfirm() {
        return confirm;
    }

    @Override
    public String toString() {
        return "PKUser{" +
                "userInfo=" + userInfo +
                ", roomId=" + roomId +
                ", roomUid=" + roomUid +
                ", power=" + power +
                ", confirm=" + confirm +
                ", errorMessage='" + errorMessage + '\'' +
                ", win=" + win +
                ", agorakeyOfHost='" + agorakeyOfHost + '\'' +
                ", agorakeyOfClient='" + agorakeyOfClient + '\'' +
                '}';
    }
}
