/*
 * Holds four int counters, two waiting-queue counts split by gender and two totals, passed around
 * inside video-room messages. Values come in through either the four-argument constructor or the
 * setters, and none of them are checked.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class WaitQueuePersonInfo implements Serializable {

    /**
     * Leaves all four counters at zero for filling through setters.
     */
    public WaitQueuePersonInfo() {
    }

    /**
     * All four parameters are ints, so swapping two arguments still compiles and silently stores
     * counts in the wrong fields.
     */
    public WaitQueuePersonInfo(int manWaitQueueNum, int womenWaitQueueNum, int totalManNum, int totalWomenNum) {
        this.manWaitQueueNum = manWaitQueueNum;
        this.womenWaitQueueNum = womenWaitQueueNum;
        this.totalManNum = totalManNum;
        this.totalWomenNum = totalWomenNum;
    }

    /**
     * 男嘉宾候麦人数
     */
    private int manWaitQueueNum;
    /**
     * 女嘉宾候麦人数
     */
    private int womenWaitQueueNum;

    /**
     * No check ties a total to its waiting count, so a total may be lower than the queue figure.
     */
    private int totalManNum;

    private int totalWomenNum;

    public int getManWaitQueueNum() {
        return manWaitQueueNum;
    }

    public int getTotalManNum() {
        return totalManNum;
    }

    public int getTotalWomenNum() {
        return totalWomenNum;
    }

    public int getWomenWaitQueueNum() {
        return womenWaitQueueNum;
    }

    public void setManWaitQueueNum(int manWaitQueueNum) {
        this.manWaitQueueNum = manWaitQueueNum;
    }

    public void setTotalManNum(int totalManNum) {
        this.totalManNum = totalManNum;
    }

    public void setTotalWomenNum(int totalWomenNum) {
        this.totalWomenNum = totalWomenNum;
    }

    public void setWomenWaitQueueNum(int womenWaitQueueNum) {
        this.womenWaitQueueNum = womenWaitQueueNum;
    }
}
