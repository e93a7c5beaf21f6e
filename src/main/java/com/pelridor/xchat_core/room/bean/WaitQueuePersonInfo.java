/*
 * Holds queue counts split by gender: how many men and women are waiting and the totals for each.
 * It is a Serializable bean with a no-arg constructor, a four-argument constructor and plain
 * getters and setters.
 */
package com.pelridor.xchat_core.room.bean;

import java.io.Serializable;

public class WaitQueuePersonInfo implements Serializable {

    /**
     * Leaves all four counts at zero until setters fill them.
     */
    public WaitQueuePersonInfo() {}

    /**
     * manWaitQueueNum : 1
     * womenWaitQueueNum : 1
     * totalManNum : 1
     * totalWomenNum : 0
     */
    private int manWaitQueueNum;
    private int womenWaitQueueNum;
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

    /**
     * Takes the four counts in a fixed order: waiting men, waiting women, total men, total women.
     * All four are ints, so swapped arguments still compile; e.g. (1, 1, 1, 0) sets one waiting
     * man, one waiting woman, one man in total and no women in total.
     */
    public WaitQueuePersonInfo(int manWaitQueueNum, int womenWaitQueueNum, int totalManNum, int totalWomenNum) {
        this.manWaitQueueNum = manWaitQueueNum;
        this.womenWaitQueueNum = womenWaitQueueNum;
        this.totalManNum = totalManNum;
        this.totalWomenNum = totalWomenNum;
    }
}
