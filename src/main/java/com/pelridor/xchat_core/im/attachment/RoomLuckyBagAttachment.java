/*
 * Carries a lucky bag notice made of a display message plus the bag's details. The details include
 * sender, wish, delay flag, room, red pack id and countdown. packData nests the details under
 * "params" with msg beside it, and parseData reads the same two-level shape.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 文件描述：幸运福袋提示消息
 *
 */
public class RoomLuckyBagAttachment extends IMCustomAttachment {
    private long uid;
    private String nick;
    private String wish;
    /**
     * Kept as an int flag, and isDelay treats only the value 1 as true.
     */
    private int delay;
    private long roomUid;

    private String avatar;
    private long redPackId;
    /**
     * Travels under the key "second", singular, on both the pack and parse sides.
     */
    private int seconds;

    private String msg;
    private int roomType;

    public RoomLuckyBagAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public String getNick() {
        return nick;
    }

    public long getRedPackId() {
        return redPackId;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public int getSeconds() {
        return seconds;
    }

    public long getUid() {
        return uid;
    }

    public String getWish() {
        return wish;
    }

    /**
     * A delay of 1 gives true, while 0, 2 or any other value gives false.
     */
    public boolean isDelay() {
        return delay == 1;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        params.put("nick", nick);
        params.put("wish", wish);
        params.put("uid", uid);
        params.put("delay", delay);
        params.put("second", seconds);
        params.put("roomUid", roomUid);
        params.put("avatar", avatar);
        params.put("redPackId", redPackId);
        params.put("roomType", roomType);
        jsonObject.put("params", params);
        jsonObject.put("msg", msg);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // msg is read even when "params" is absent.
        msg = containsKeyString(data, "msg");
        // Without "params", every detail field keeps its current value, which is 0 or null on a
        // fresh object.
        if (data.containsKey("params")) {
            JSONObject jsonObject = data.getJSONObject("params");
            uid = containsKeyLong(jsonObject, "uid");
            nick = containsKeyString(jsonObject, "nick");
            wish = containsKeyString(jsonObject, "wish");

            delay = containsKeyInteger(jsonObject, "delay");
            roomUid = containsKeyLong(jsonObject, "roomUid");
            avatar = containsKeyString(jsonObject, "avatar");

            seconds = containsKeyInteger(jsonObject, "second");
            redPackId = containsKeyLong(jsonObject, "redPackId");
            roomType = containsKeyInteger(jsonObject, "roomType");
        }
    }
}
