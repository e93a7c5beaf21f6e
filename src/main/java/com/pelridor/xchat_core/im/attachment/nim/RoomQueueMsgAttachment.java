package com.pelridor.xchat_core.bean.attachmsg;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;

/**
 * Mic queue message of a room (first 8): second 81 invites uid up to micPosition, 82 kicks uid off
 * the mic, 153 to 156 report typing and small gift effects switched on or off by uid.
 */
public class RoomQueueMsgAttachment extends IMCustomAttachment {

    public String uid;
    public int micPosition;

    public RoomQueueMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("micPosition", micPosition);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getString("uid");
        micPosition = containsKeyInteger(data, "micPosition");
    }
}
