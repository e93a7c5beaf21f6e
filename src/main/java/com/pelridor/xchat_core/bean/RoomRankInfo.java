/*
 * Serializable holder for three strings, url, rank and activityName, each with a plain getter and
 * setter. The rank is kept as a String, not a number.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class RoomRankInfo implements Serializable {
    private String url;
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
        // Wraps each string in single quotes, so a null prints as 'null' and an empty value prints
        // as ''.
        return "RoomRankInfo{" +
                "url='" + url + '\'' +
                ", rank='" + rank + '\'' +
                ", activityName='" + activityName + '\'' +
                '}';
    }
}
