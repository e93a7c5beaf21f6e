/*
 * Carries a room tip message naming an acting user (uid, nick) and a target user (targetUid,
 * targetNick) as an IM custom attachment. packData writes the four fields into a JSON object and
 * parseData reads them back through the base class key helpers, so the key names must stay the
 * same in both methods.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

import app.storage.StringUtils;

public class RoomTipAttachment extends IMCustomAttachment {

    private String nick;
    private long targetUid;
    private String targetNick;
    private long uid;

    public RoomTipAttachment(int main, int sub) {
        super(main, sub);
    }

    public String getNick() {
        return nick;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("targetUid", targetUid);
        // An empty or null targetNick is replaced with a fixed default before packing. The
        // replacement is stored in the field, so getTargetNick returns it afterwards too.
        if (StringUtils.isEmpty(targetNick)) {
            targetNick = "某某";
        }
        data.put("targetNick", targetNick);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = containsKeyLong(data, "uid");
        nick = containsKeyString(data, "nick");

        targetUid = containsKeyLong(data, "targetUid");
        targetNick = containsKeyString(data, "targetNick");
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
