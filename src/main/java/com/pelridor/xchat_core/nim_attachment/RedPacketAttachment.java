/*
 * Carries a red packet as a RedPacketInfoV2 bean: packData converts the bean into the envelope's
 * "data" object, and parseData rebuilds the bean from a received one.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.RedPacketInfoV2;

/**
 * A red packet message; data carries the packet itself.
 */
public class RedPacketAttachment extends CustomAttachment {

    private RedPacketInfoV2 redPacketInfo;

    public RedPacketAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // With no packet set it gives null, so the envelope is packed without data.
        return redPacketInfo == null ? null : (JSONObject) JSON.toJSON(redPacketInfo);
    }

    @Override
    protected void parseData(JSONObject data) {
        redPacketInfo = data.toJavaObject(RedPacketInfoV2.class);
    }

    public RedPacketInfoV2 getRedPacketInfo() {
        return redPacketInfo;
    }
}
