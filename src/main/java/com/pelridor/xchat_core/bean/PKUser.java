/*
 * Read-only description of one side of a PK between rooms. It holds the user, the room id and uid,
 * contribution power, confirmation state, an error message, the result code, and separate Agora
 * keys for the host and for users on the microphone.
 */
package com.pelridor.xchat_core.bean;

public class PKUser {

    /**
     * Compare getWin() against these result codes.
     */
    public static final int PK_LOSE = 0;    //负
    public static final int PK_WIN = 1;     //胜
    public static final int PK_DRAW = 2;    //平

    /**
     * userInfo : UserInfo	PK用户信息
     * roomId : int	房间号
     * roomUid : Long	房间UID
     * power : Integer	贡献值
     * confirm : Boolean	是否已确认
     * errorMessage : String	错误信息
     * win : Integer	pk结果
     * agorakeyOfHost : String	主持人Agora的Key
     * agorakeyOfClient : String	麦上用户Agora的Key
     */

    private UserInfo userInfo;
    private int roomId;
    private long roomUid;
    private long power;
    private boolean confirm;
    private String errorMessage;
    /**
     * An unset result keeps the default 0, which equals PK_LOSE, so a missing result reads as a
     * loss.
     */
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
