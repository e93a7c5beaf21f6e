/*
 * Holds the settings of a red packet about to be sent: the gold amount, the number of packets, a
 * wish message and a countdown delay, with getters and setters and no validation.
 */
package com.pelridor.xchat_core.bean;

public class RedPackageReadyInfo
{

    private int goldNum;
    private int redNum;
    private String wishMessage;

    /**
     * 获取红包倒计时时间
     */
    private int delay;

    public int getDelay()
    {
        return delay;
    }

    public void setDelay(int delay)
    {
        this.delay = delay;
    }

    public int getGoldNum()
    {
        return goldNum;
    }

    public void setGoldNum(int goldNum)
    {
        this.goldNum = goldNum;
    }

    /**
     * The count is exposed under the accessor name RedPackageNum, while the field and the toString
     * text call it redNum.
     */
    public int getRedPackageNum()
    {
        return redNum;
    }

    public void setRedPackageNum(int redNum)
    {
        this.redNum = redNum;
    }

    public String getWishMessage()
    {
        return wishMessage;
    }

    public void setWishMessage(String wishMessage)
    {
        this.wishMessage = wishMessage;
    }

    @Override
    public String toString()
    {
        return "RedPackageReadyInfo{" +
                "goldNum=" + goldNum +
                ", redNum=" + redNum +
                ", wishMessage='" + wishMessage + '\'' +
                '}';
    }
}
