/*
 * Carries a room notice about a big recharger, holding uid, nick and gold amount, packed and
 * parsed under keys named like the fields.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 文件描述：房间消息的充值大佬消息业务
 *
 */
public class RoomCommonRechargeAttachment extends IMCustomAttachment {
    private String nick;
    private long uid;
    /**
     * Gold is held and sent as a string, not a number, so callers must format or parse any amount
     * themselves.
     */
    private String gold;

    public RoomCommonRechargeAttachment(int first, int second) {
        super(first, second);
    }

    public String getGold() {
        return gold;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", uid);
        jsonObject.put("gold", gold);
        jsonObject.put("nick", nick);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = containsKeyLong(data, "uid");
        gold = containsKeyString(data, "gold");
        nick = containsKeyString(data, "nick");
    }
}
