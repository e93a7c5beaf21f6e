/*
 * Serializable holder for a shared red bag, with the packet number, a creation time as a long and
 * a flag that says whether to alert. Each field has a plain getter and setter.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class ShareRedBagInfo implements Serializable {
    /**
     * Stored as a double, so fractional values such as 1.5 survive.
     */
    private double packetNum;
    private long createTime;
    private boolean needAlert;

    public long getCreateTime() {
        return createTime;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    @Override
    public String toString() {
        return "ShareRedBagInfo{" +
                "packetNum=" + packetNum +
                ", createTime=" + createTime +
                ", needAlert=" + needAlert +
                '}';
    }
}
