/*
 * Carries a public-screen notice that a user won a prize from egg smashing, covering who won,
 * which gift, its url, type and grade, and the room. parseData reads everything except
 * roomUserErbanNo from a nested "data" object. packData writes all nine values flat in one object,
 * using the same key names.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 文件描述：公屏砸蛋中奖
 *
 */
public class RoomEggRewardAttachment extends IMCustomAttachment {
    private int roomUid;
    private int type;
    private String avatar;
    private String nick;
    private String url;
    private String giftName;

    /**
     * Public and has no accessors, unlike the other fields.
     */
    public int roomType;
    /**
     * grade and roomUserErbanNo have getters but no setters, so outside parseData they stay 0
     * unless the class sets them itself.
     */
    private int grade;
    private long roomUserErbanNo;

    public RoomEggRewardAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGrade() {
        return grade;
    }

    public String getNick() {
        return nick;
    }

    public int getRoomUid() {
        return roomUid;
    }

    public long getRoomUserErbanNo() {
        return roomUserErbanNo;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        jsonObject.put("roomUid", roomUid);
        jsonObject.put("avatar", avatar);
        jsonObject.put("type", type);
        jsonObject.put("nick", nick);
        jsonObject.put("giftName", giftName);
        jsonObject.put("roomType", roomType);
        jsonObject.put("grade", grade);
        jsonObject.put("roomUserErbanNo", roomUserErbanNo);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Follows the same layout as the egg timer notice, with each field read from this nested
        // object. Missing ints read as 0 and missing strings as null.
        JSONObject jsonObject = data.getJSONObject("data");
        type = jsonObject.getIntValue("type");
        roomUid = jsonObject.getIntValue("roomUid");
        avatar = jsonObject.getString("avatar");
        nick = jsonObject.getString("nick");
        url = jsonObject.getString("url");
        giftName = jsonObject.getString("giftName");
        roomType = jsonObject.getIntValue("roomType");
        grade = jsonObject.getIntValue("grade");
        // Read from the outer object, so a sender must place it beside "data", not inside it.
        roomUserErbanNo = data.getLongValue("roomUserErbanNo");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Joins the room, type, avatar, nick, url and gift name into a single line.
     */
    @Override
    public String toString() {
        return "RoomEggRewardAttachment{" +
                "roomUid=" + roomUid +
                ", type=" + type +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", url='" + url + '\'' +
                ", giftName='" + giftName + '\'' +
                '}';
    }
}
