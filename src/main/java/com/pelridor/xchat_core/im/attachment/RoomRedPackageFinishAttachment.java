/*
 * Carries the notice that a red packet has been fully claimed, with its id and a display message.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 红包抢完的消息</p>
 *
 */
public class RoomRedPackageFinishAttachment extends IMCustomAttachment {
    /**
     * Stored as redPackId but sent and read under the shorter key "redPkgId", so both sides must
     * use that key.
     */
    private long redPackId;
    private String msg;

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
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("redPkgId", redPackId);
        jsonObject.put("msg", msg);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
        redPackId = containsKeyLong(data, "redPkgId");
    }
}
