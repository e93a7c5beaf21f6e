/*
 * Plain data holder for an IM disconnect: an error code, reason text, whether the close was
 * remote, the socket id and a close-reason code, each with a getter and setter.
 */
package com.pelridor.xchat_core.im.base;

/**
 * 有关 IM Error ( 网络断开 ) 的回调 Bean.
 */
public class IMErrorBean {

    /**
     * All fields start at Java defaults (0, null, false) until a setter runs.
     */
    private int code;
    private String reason;
    private boolean remote;
    private int socketId;
    // 关闭原因，
    private int closeReason;

    public int getCloseReason() {
        return closeReason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public int getSocketId() {
        return socketId;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setCloseReason(int closeReason) {
        this.closeReason = closeReason;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public void setSocketId(int socketId) {
        this.socketId = socketId;
    }
}
