/*
 * Tracks three first-charge tiers as booleans and decides from them whether the first-charge
 * prompt should appear.
 */
package com.pelridor.xchat_core.room.bean;

/**
 * 类描述:房间首冲
 *
 */
public class FirstChargeBean {
    private boolean levelOne;
    private boolean levelTwo;
    private boolean levelThree;


    public boolean isLevelOne() {
        return levelOne;
    }

    public boolean isLevelThree() {
        return levelThree;
    }

    public boolean isLevelTwo() {
        return levelTwo;
    }

    /**
     * 判断显示首冲提醒
     *
     * @return 显示首冲提醒
     */
    public boolean isShowFirstCharge() {
        // Shows the prompt while any tier is still false: levelOne and levelThree true with
        // levelTwo false gives true; only all three true gives false.
        return !levelOne || !levelTwo || !levelThree;
    }

    public void setLevelOne(boolean levelOne) {
        this.levelOne = levelOne;
    }

    public void setLevelThree(boolean levelThree) {
        this.levelThree = levelThree;
    }

    public void setLevelTwo(boolean levelTwo) {
        this.levelTwo = levelTwo;
    }
}
