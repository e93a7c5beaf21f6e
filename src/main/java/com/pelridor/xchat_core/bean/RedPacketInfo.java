/*
 * Holds one balance as a double with a plain getter and setter; no rounding or range check is
 * applied.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The user's red-packet balance.
 */
public class RedPacketInfo implements Serializable {
    private double packetNum;

    public double getPacketNum() {
        return packetNum;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }
}
