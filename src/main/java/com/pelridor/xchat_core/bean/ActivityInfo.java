/*
 * Holds one activity popup's name, link and image URL, plus targeting codes for gender, operating
 * system and user type. It has no setters or explicit constructor, so its API only exposes values
 * through getters and toString.
 */
package com.pelridor.xchat_core.bean;

public class ActivityInfo {
    /**
     * 活动名称
     */
    private String activityName;
    /**
     *弹窗性别类型 0-全部 1-男 2-女
     */
    private int gender;
    /**
     * 活动链接
     */
    private String link;
    /**
     *操作系统 1-Android 2-ios 0-都支持
     */
    private int os;
    /**
     * 图片链接
     */
    private String picUrl;
    /**
     * 弹窗用户类型：1-新用户，2-老用户，3-全部
     */
    private int userType;

    public String getActivityName() {
        return activityName;
    }

    public int getGender() {
        return gender;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the raw code; any filtering by platform is left to callers.
     */
    public int getOs() {
        return os;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getUserType() {
        return userType;
    }

    @Override
    public String toString() {
        return "ActivityInfo{" +
                "activityName='" + activityName + '\'' +
                ", gender=" + gender +
                ", link='" + link + '\'' +
                ", os=" + os +
                ", picUrl='" + picUrl + '\'' +
                ", userType=" + userType +
                '}';
    }
}
