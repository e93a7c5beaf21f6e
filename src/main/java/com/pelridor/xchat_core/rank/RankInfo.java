/*
 * Plain data holder for one ranking snapshot: a list of RankItemDetailInfo entries plus two long
 * values, now and countdown, each with a getter and setter and all printed by toString.
 */
package com.pelridor.xchat_core.rank;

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

    /**
     * Returns the stored list itself, not a copy; it is null until setRankVoList runs.
     */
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
