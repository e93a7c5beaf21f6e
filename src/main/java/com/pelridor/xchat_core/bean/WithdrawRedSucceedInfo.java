/*
 * Stores a user id and a red-packet amount reported on successful withdrawal.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * Des  提现红包成功
 */

public class WithdrawRedSucceedInfo implements Serializable {
    private long uid;
    private double packetNum;

    public double getPacketNum() {
        return packetNum;
    }

    public long getUid() {
        return uid;
    }

    /**
     * The int argument widens to double, so 5 is stored as 5.0.
     */
    public void setPacketNum(int packetNum) {
        this.packetNum = packetNum;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
