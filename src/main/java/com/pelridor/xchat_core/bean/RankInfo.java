/*
 * Wraps one ranking list together with two long values, now and countdown, all freely settable.
 * getRankVoList returns the stored list itself, so a caller's changes to it show up in this
 * object, and it is null until setRankVoList is called.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class RankInfo {

    private List<RankItemDetailInfo> rankVoList;
    private long now;
    private long countdown;

    public long getCountdown() {
        return countdown;
    }

    public long getNow() {
        return now;
    }

    public List<RankItemDetailInfo> getRankVoList() {
        return rankVoList;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setRankVoList(List<RankItemDetailInfo> rankVoList) {
        this.rankVoList = rankVoList;
    }

    @Override
    public String toString() {
        return "RankInfo{" +
                "rankVoList=" + rankVoList +
                ", now=" + now +
                ", countdown=" + countdown +
                '}';
    }
}
