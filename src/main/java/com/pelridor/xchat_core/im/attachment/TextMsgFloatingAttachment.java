/*
 * Carries a floating text message from one user: uid, nick, avatar and message content. packData
 * writes the four fields under keys of the same names, and parseData reads them back through the
 * base class containsKey helpers, so the key spelling must stay identical in both methods.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

public class TextMsgFloatingAttachment extends IMCustomAttachment {
    private long uid;
    private String nick;
    private String avatar;
    private String content;

    public TextMsgFloatingAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getNick() {
        return nick;
    }


    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("content", content);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = containsKeyLong(data, "uid");
        nick = containsKeyString(data, "nick");
        avatar = containsKeyString(data, "avatar");
        content = containsKeyString(data, "content");

    }
}
