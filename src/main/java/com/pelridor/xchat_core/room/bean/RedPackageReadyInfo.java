/*
 * Holds the settings for a red packet about to be sent: total diamonds, number of packets, a wish
 * message and a delay in seconds.
 */
package com.pelridor.xchat_core.room.bean;

public class RedPackageReadyInfo {

    private int goldNum;//总钻石数
    private int redNum;//红包数
    private String wishMessage;
    private int delay;//延迟秒数

    public int getDelay() {
        return delay;
    }

    public int getGoldNum() {
        return goldNum;
    }

    /**
     * Reads the redNum field; the accessor pair uses the name RedPackageNum while the field is
     * redNum.
     */
    public int getRedPackageNum() {
        return redNum;
    }

    public String getWishMessage() {
        return wishMessage;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setRedPackageNum(int redNum) {
        this.redNum = redNum;
    }

    public void setWishMessage(String wishMessage) {
        this.wishMessage = wishMessage;
    }

    @Override
    public String toString() {
        // The text lists goldNum, redNum and wishMessage; delay does not appear.
        return "RedPackageReadyInfo{" +
                "goldNum=" + goldNum +
                ", redNum=" + redNum +
                ", wishMessage='" + wishMessage + '\'' +
                '}';
    }
}
