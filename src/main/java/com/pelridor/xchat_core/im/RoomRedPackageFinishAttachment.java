/*
 * Carries a finished room red-packet notice as a text message and a packet id, under the JSON keys
 * msg and redPkgId.
 */
package com.pelridor.xchat_core.im;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;

public class RoomRedPackageFinishAttachment extends IMCustomAttachment {
    private String msg;
    private long redPackId;

    public RoomRedPackageFinishAttachment(int first, int second) {
        super(first, second);
    }

    public String getMsg() {
        return msg;
    }

    public long getRedPackId() {
        return redPackId;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("redPkgId", redPackId);
        data.put("msg", msg);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = this.containsKeyString(data, "msg");
        // The key is redPkgId, shorter than the field name, and must match the key packData writes
        // for the id to round-trip.
        redPackId = this.containsKeyLong(data, "redPkgId");
    }
}
