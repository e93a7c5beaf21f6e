/*
 * Carries a relationship-lock push between a sender and a receiver, along with the gift id that
 * triggered it. packData stores both members as JSON strings made by JsonUtils.toJson, and
 * parseData reads those strings back through parse under the same three keys.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import app.json.JsonUtils;

/**
 * 文件描述：关系锁的推送
 *
 */
public class LockLovesAttachment extends IMCustomAttachment {
    private int giftId;
    private IMChatRoomMember recv;
    private IMChatRoomMember sender;

    public LockLovesAttachment(int first, int second) {
        super(first, second);
    }

    public IMChatRoomMember getRecv() {
        return recv;
    }

    public IMChatRoomMember getSender() {
        return sender;
    }

    /**
     * True only when giftId is exactly 200. Any other id gives false, including the default 0 of
     * an attachment that was never parsed.
     */
    public boolean isRedLock() {
        return giftId == 200;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("giftId", giftId);
        jsonObject.put("sender", JsonUtils.toJson(sender));
        jsonObject.put("recv", JsonUtils.toJson(recv));
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        giftId = containsKeyInteger(data, "giftId");
        recv = parse(containsKeyString(data, "recv"));
        sender = parse(containsKeyString(data, "sender"));
    }
}
