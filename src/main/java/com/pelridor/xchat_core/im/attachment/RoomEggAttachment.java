/*
 * Carries a room egg-smashing notice with the time left and room details. parseData expects most
 * fields inside a nested "data" object, but takes roomUserErbanNo from the outer object. packData
 * writes time, roomUid, avatar and title as a single flat object.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 文件描述：砸蛋的余下的时间
 *
 */
public class RoomEggAttachment extends IMCustomAttachment {
    private int eggTime;
    private int roomUid;
    private long roomUserErbanNo;
    private String avatar;
    private String title;
    private int eggLevel;
    /**
     * Public and has no accessors; it is filled only by parseData or by direct writes.
     */
    public int roomType;

    public RoomEggAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getEggLevel() {
        return eggLevel;
    }

    public int getEggTime() {
        return eggTime;
    }

    public int getRoomUid() {
        return roomUid;
    }

    public long getRoomUserErbanNo() {
        return roomUserErbanNo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // eggTime goes out under "time", the same key parseData reads it from.
        jsonObject.put("time", eggTime);
        jsonObject.put("roomUid", roomUid);
        jsonObject.put("avatar", avatar);
        jsonObject.put("title", title);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Every read below except the last one uses this nested object; a missing string key reads
        // as null.
        JSONObject jsonObject = data.getJSONObject("data");
        eggTime = jsonObject.getIntValue("time");
        roomUid = jsonObject.getIntValue("roomUid");
        avatar = jsonObject.getString("avatar");
        title = jsonObject.getString("title");
        // A missing "grade" gives 0, like the other getIntValue reads.
        eggLevel = jsonObject.getIntValue("grade");
        roomType = jsonObject.getIntValue("roomType");
        // Read from the outer object, not from the nested "data".
        roomUserErbanNo = data.getLongValue("roomUserErbanNo");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEggLevel(int eggLevel) {
        this.eggLevel = eggLevel;
    }

    public void setEggTime(int eggTime) {
        this.eggTime = eggTime;
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Joins eggTime, roomUid, avatar, title and eggLevel into a single line.
     */
    @Override
    public String toString() {
        return "RoomEggAttachment{" +
                "eggTime=" + eggTime +
                ", roomUid=" + roomUid +
                ", avatar='" + avatar + '\'' +
                ", title='" + title + '\'' +
                ", eggLevel=" + eggLevel +
                '}';
    }
}
