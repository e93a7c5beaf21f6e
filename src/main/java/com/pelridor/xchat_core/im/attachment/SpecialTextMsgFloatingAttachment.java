/*
 * Carries a floating text message made of a nick and an integer tag. packData and parseData use
 * the same two keys, tag and nick, and parsing goes through the base class helpers.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

public class SpecialTextMsgFloatingAttachment extends IMCustomAttachment {
    private String nick;
    private int tag;

    public SpecialTextMsgFloatingAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public int getTag() {
        return tag;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("tag", tag);
        data.put("nick", nick);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        tag = containsKeyInteger(data, "tag");
        nick = containsKeyString(data, "nick");
    }
}
