/*
 * Holds a room's rank as text together with an activity name and a URL, as a Serializable bean
 * with getters and setters.
 */
package com.pelridor.xchat_core.room.bean;

import java.io.Serializable;

public class RoomRankInfo implements Serializable {

    private String url;
    /**
     * Kept as a String, so it is shown as given and is not compared or sorted as a number here.
     */
    private String rank;
    private String activityName;

    public String getActivityName() {
        return activityName;
    }

    public String getRank() {
        return rank;
    }

    public String getUrl() {
        return url;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Quotes each of the three string fields, so a null shows up as 'null' inside the quotes.
        return "RoomRankInfo{" +
                "url='" + url + '\'' +
                ", rank='" + rank + '\'' +
                ", activityName='" + activityName +'\'' +
                '}';
    }
}
