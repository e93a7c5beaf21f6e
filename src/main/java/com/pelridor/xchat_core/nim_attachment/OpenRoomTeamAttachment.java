/*
 * Carries a chat-room opening event as a custom attachment. packData writes roomType, roomUid and
 * title to JSON, and parseData reads them back.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 开启云信聊天室
 */
public class OpenRoomTeamAttachment extends CustomAttachment {

    /**
     * Stored as an int and read with containsKeyInteger, so the JSON "type" value is taken as a
     * whole number.
     */
    private int roomType;
    private long roomUid;
    private String title;

    public OpenRoomTeamAttachment(int first, int second) {
        super(first, second);
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected JSONObject packData() {

        JSONObject data = new JSONObject();
        // roomType goes out under the key "type", not "roomType", and parseData reads it back from
        // "type" as well.
        data.put("type", roomType);
        data.put("roomUid", roomUid);
        data.put("title", title);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        roomType = containsKeyInteger(data, "type");
        roomUid = containsKeyLong(data, "roomUid");
        title = containsKeyString(data, "title");
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
