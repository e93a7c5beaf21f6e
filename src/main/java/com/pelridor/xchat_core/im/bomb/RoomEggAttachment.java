/*
 * Carries the room egg-throwing IM message as a custom attachment whose time, room owner uid,
 * avatar, title, egg level and room type come from incoming JSON in parseData. packData writes
 * back only time, roomUid, avatar and title, so eggLevel and roomType, whether parsed or set, are
 * not in the packed JSON. The JSON keys differ from the field names ("time" for eggTime, "grade"
 * for eggLevel), so both methods must agree on them.
 */
package com.pelridor.xchat_core.im.bomb;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;

/**
 * 房间扔鸡蛋IM消息;
 */
public class RoomEggAttachment extends IMCustomAttachment {
    /**
     * 时间
     */
    private int eggTime;
    /**
     * 房主的uid
     */
    private int roomUid;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 标题
     */
    private String title;
    /**
     * 炸蛋等级
     */
    private int eggLevel;
    /**
     * 房间类型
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

    public String getTitle() {
        return title;
    }

    @Override
    protected JSONObject packData() {
        // Key names here must match those parseData reads, e.g. eggTime goes out under "time".
        JSONObject json = new JSONObject();
        json.put("time", eggTime);
        json.put("roomUid", roomUid);
        json.put("avatar", avatar);
        json.put("title", title);
        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The argument must hold a nested "data" object; fastjson returns null when that key is
        // absent, and the next read would then throw a NullPointerException.
        data = data.getJSONObject("data");
        eggTime = data.getIntValue("time");
        roomUid = data.getIntValue("roomUid");
        avatar = data.getString("avatar");
        title = data.getString("title");
        // getIntValue gives 0 when "grade" is missing.
        eggLevel = data.getIntValue("grade");
        // roomType is a public field with no getter or setter, so callers read it directly after
        // parsing.
        roomType = data.getIntValue("roomType");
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
