/*
 * Carries one sender id for a message attachment. packData writes it under "sendUid", and
 * parseData reads it back through the inherited containsKeyLong helper.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 第一发送消息
 */
public class FirstChatAttachment extends CustomAttachment{

    private long sendUid;

    public FirstChatAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("sendUid", sendUid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        sendUid = containsKeyLong(data, "sendUid");
    }

    @Override
    public long getSendUid() {
        return sendUid;
    }

    @Override
    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }
}
