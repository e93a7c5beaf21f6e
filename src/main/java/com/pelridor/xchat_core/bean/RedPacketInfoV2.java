/*
 * Serializable description of a red packet: an owner uid, a type code, a display name, a numeric
 * amount and a flag for whether an alert should be shown.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class RedPacketInfoV2 implements Serializable {

    private long uid;
    private int type;
    private String packetName;
    /**
     * Stored as a double, so fractional amounts are kept; rounding and formatting for display are
     * left to callers.
     */
    private double packetNum;
    private boolean needAlert;

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getPacketName() {
        return packetName;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
