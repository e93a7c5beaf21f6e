/*
 * Carries a room turntable notice with a user's nick and avatar, the room's uid and type, a room
 * number and a gold amount. packData writes gold, nick, avatar, roomUid and roomType to JSON.
 * parseData reads those plus roomUserErbanNo, so roomUserErbanNo is only filled from incoming
 * data.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

public class RoomTurntableFullAttachment extends IMCustomAttachment {
    private String nick;
    private String avatar;
    private long roomUid;
    private int roomType;
    private long roomUserErbanNo;
    private long gold;

    public RoomTurntableFullAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public long getGold() {
        return gold;
    }

    public String getNick() {
        return nick;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getRoomUserErbanNo() {
        return roomUserErbanNo;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gold", gold);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("roomUid", roomUid);
        data.put("roomType", roomType);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getLongValue and getIntValue return 0 for a missing key and getString returns
        // null, so absent fields become 0 or null rather than failing.
        gold = data.getLongValue("gold");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        roomUid = data.getLongValue("roomUid");
        roomType = data.getIntValue("roomType");
        roomUserErbanNo = data.getLongValue("roomUserErbanNo");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Takes an int and widens it to the long field, so values above Integer.MAX_VALUE can only
     * arrive through parseData.
     */
    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    @Override
    public String toString() {
        return "RoomPkFullAttachment{" +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", roomUid=" + roomUid +
                ", roomType=" + roomType +
                ", gold=" + gold +
                '}';
    }
}
