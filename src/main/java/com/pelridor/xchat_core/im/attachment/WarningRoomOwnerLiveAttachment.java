/*
 * Carries a single warning text, stored under the JSON key msg by packData and read back by
 * parseData; getWarningMessage returns it.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

public class WarningRoomOwnerLiveAttachment extends IMCustomAttachment {
    private String msg;

    public WarningRoomOwnerLiveAttachment(int first, int second) {
        super(first, second);
    }

    public String getWarningMessage() {
        return msg;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
    }
}
