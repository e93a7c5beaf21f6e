/*
 * Serializable task summary holding three mission lists, with once, daily and sign-in missions. It
 * also holds sign-in counters and a silver coin count. Values come only from deserialization,
 * since there are no setters.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class TaskDetailInfo implements Serializable {

    /**
     * The three lists are package-private, so same-package code can read or write them directly.
     */
    List<MissionInfo> onceMissions;
    List<MissionInfo> dailyMissions;
    List<MissionInfo> signInMissions;
    private int todaySignStatus;
    private int signDay;
    private int silvercoinNum;

    public List<MissionInfo> getDailyMissions() {
        return dailyMissions;
    }

    public List<MissionInfo> getOnceMissions() {
        return onceMissions;
    }

    public int getSignDay() {
        return signDay;
    }

    public List<MissionInfo> getSignInMissions() {
        return signInMissions;
    }

    public int getSilvercoinNum() {
        return silvercoinNum;
    }

    /**
     * Turns the int status into a boolean. Only 1 gives true, so 0 or 2 both give false.
     */
    public boolean getTodaySignStatus() {

        return todaySignStatus == 1;
    }
}
