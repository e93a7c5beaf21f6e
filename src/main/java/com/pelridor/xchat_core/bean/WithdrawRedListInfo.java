package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * One red-packet withdrawal option: its id, its amount and whether it can be withdrawn (wd);
 * isSelected is list state only.
 */
public class WithdrawRedListInfo implements Serializable {
    private int packetId;
    private double packetNum;
    private boolean wd;
    public transient boolean isSelected;

    public int getPacketId() {
        return packetId;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public void setWd(boolean wd) {
        this.wd = wd;
    }
}
