package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * One red-packet withdrawal option: its id and amount; isSelected is list state only.
 */
public class WithdrawRedListInfo implements Serializable {
    private int packetId;
    private double packetNum;
    public transient boolean isSelected;

    public int getPacketId() {
        return packetId;
    }

    public double getPacketNum() {
        return packetNum;
    }
}
