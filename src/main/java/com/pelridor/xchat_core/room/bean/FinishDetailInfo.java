/*
 * Carries the summary shown after a live broadcast ends: the host's uid, avatar and nick, the
 * viewer count, live time and diamond total as text, whether the viewer follows the host, and a
 * list of recommended rooms. Fields are read through getters only; nothing in the class assigns
 * them.
 */
package com.pelridor.xchat_core.room.bean;

import com.pelridor.xchat_core.bean.HomeRoom;

import java.util.List;

/**
 * 类描述：直播结束数据
 */
public class FinishDetailInfo {

    private long uid;

    private long peopleNum;

    private String avatar;

    private String nick;

    private String liveTime;

    /**
     * Kept as a String, so callers display it as given rather than doing arithmetic on it.
     */
    private String diamondNum;

    private List<HomeRoom> recommendList;
    private boolean attention;

    public String getAvatar() {
        return avatar;
    }

    public String getDiamondNum() {
        return diamondNum;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getNick() {
        return nick;
    }

    public long getPeopleNum() {
        return peopleNum;
    }

    public List<HomeRoom> getRecommendList() {
        return recommendList;
    }

    public long getUid() {
        return uid;
    }

    public boolean isAttention() {
        return attention;
    }

    @Override
    public String toString() {
        return "FinishDetailInfo{" +
                "uid=" + uid +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", liveTime='" + liveTime + '\'' +
                ", diamondNum=" + diamondNum +
                ", peopleNum=" + peopleNum +
                '}';
    }
}
