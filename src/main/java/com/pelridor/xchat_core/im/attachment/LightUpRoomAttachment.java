/*
 * Holds the uid and nickname for a light-up-room message (first 55), packed and parsed under the
 * keys uid and nick.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 点亮房间
 */
public class LightUpRoomAttachment extends IMCustomAttachment {
    private long uid;
    private String nick;

    public LightUpRoomAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject reData = new JSONObject();
        reData.put("uid", uid);
        reData.put("nick", nick);
        return reData;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys give uid 0 and an empty nick rather than failing.
        uid = containsKeyLong(data, "uid");
        nick = containsKeyString(data, "nick");
    }
}
