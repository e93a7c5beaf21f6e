package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 打开房间通知
 */

public class OpenRoomNotiAttachment extends CustomAttachment {

    private long uid;
    private String nick;
    private String avatar;

    /**
     * Package-private, so only classes in this package can create it.
     */
    OpenRoomNotiAttachment(int type, int first) {
        super(type, first);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Sends an empty object. This attachment only carries data when it is received.
     */
    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }

    /**
     * uid is read from the top level only. nick and avatar are read twice and end with the
     * "userVo" values when that object is present.
     */
    @Override
    protected void parseData(JSONObject data) {
        uid = containsKeyLong(data, "uid");
        nick = containsKeyString(data, "nick");
        avatar = containsKeyString(data, "avatar");
        // nick and avatar from "userVo" take precedence over the top-level ones
        JSONObject userVo = data.getJSONObject("userVo");
        if (userVo != null) {
            nick = containsKeyString(userVo, "nick");
            avatar = containsKeyString(userVo, "avatar");
        }
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
