package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;

import app.json.JsonUtils;

/**
 * 房间礼物消息: first 3 is a gift to one seat, 12 a gift to every seat, 14 a super gift.
 */
public class GiftAttachment extends IMCustomAttachment {

    private String uid;
    private GiftReceiveInfo giftReceiveInfo;

    public GiftAttachment(int first, int second) {
        super(first, second);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    public void setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
    }

    /**
     * The gift fields sit at the top level of data, with the sender's uid among them.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = giftReceiveInfo == null ? new JSONObject() : JSON.parseObject(JsonUtils.toJson(giftReceiveInfo));
        if (uid != null && !data.containsKey("uid")) {
            data.put("uid", uid);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        giftReceiveInfo = JsonUtils.fromJsonClass(data.toJSONString(), GiftReceiveInfo.class);
        uid = containsKeyString(data, "uid");
    }
}
