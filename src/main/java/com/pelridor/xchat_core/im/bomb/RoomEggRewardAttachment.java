/*
 * Carries the message sent after an egg hits a bomb, as a custom attachment with room owner uid,
 * type, avatar, nick, url and gift name, plus a room type. parseData fills every field from a
 * nested "data" object, while packData writes all of them except roomType. Missing int keys parse
 * as 0 and missing string keys as null.
 */
package com.pelridor.xchat_core.im.bomb;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;

/**
 * 用鸡蛋砸中炸弹后的
 */
public class RoomEggRewardAttachment extends IMCustomAttachment {
    /**
     * 房主的uid
     */
    private int roomUid;
    /**
     * 类型
     */
    private int type;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 人名
     */
    private String nick;
    /**
     * URL
     */
    private String url;
    /**
     * 礼物名
     */
    private String giftName;

    /**
     * 房间类型
     */
    public int roomType;

    public RoomEggRewardAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getNick() {
        return nick;
    }

    public int getRoomUid() {
        return roomUid;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Six keys go out, each under the same name as its field; roomType is left out.
     */
    @Override
    protected JSONObject packData() {
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("roomUid", roomUid);
        json.put("avatar", avatar);
        json.put("type", type);
        json.put("nick", nick);
        json.put("giftName", giftName);
        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The fields are expected under a "data" key of the argument; fastjson gives null when it
        // is missing, and the reads below would then throw a NullPointerException.
        data = data.getJSONObject("data");
        // getIntValue gives 0 for a missing "type", so a message without it cannot be told apart
        // from one of type 0.
        type = data.getIntValue("type");
        roomUid = data.getIntValue("roomUid");
        avatar = data.getString("avatar");
        nick = data.getString("nick");
        url = data.getString("url");
        giftName = data.getString("giftName");
        // roomType is only filled here and exposed as a public field, since no getter, setter or
        // packData entry covers it.
        roomType = data.getIntValue("roomType");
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
