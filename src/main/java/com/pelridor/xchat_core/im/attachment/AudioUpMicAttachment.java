/*
 * Wraps one queue number, written under queueNum by packData and read back by parseData.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 申请上麦的自定义消息
 *
 */
public class AudioUpMicAttachment extends IMCustomAttachment {

    int queueNum = 0;

    public AudioUpMicAttachment(int first, int second) {
        super(first, second);
    }


    public int getQueueNum() {
        return queueNum;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("queueNum", queueNum);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The boxed Integer from getInteger is unboxed here, so the payload needs a queueNum
        // entry.
        queueNum = data.getInteger("queueNum");
    }


}
