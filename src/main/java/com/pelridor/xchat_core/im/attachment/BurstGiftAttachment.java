/*
 * Chat-room attachment for a mystery gift burst. It names the winner, the sender's nickname and
 * the gift won with its count and picture. packData writes the seven fields under keys that match
 * their names, and parseData reads those same keys back, so a packed payload parses to equal
 * values.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 神秘礼物爆出: uid won giftNum of giftName from the gift sendNick sent.
 */
public class BurstGiftAttachment extends IMCustomAttachment {

    private long uid;
    private String nick;
    private String sendNick;
    private int giftId;
    private String giftName;
    private int giftNum;
    private String picUrl;

    public BurstGiftAttachment(int first, int second) {
        super(first, second);
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getSendNick() {
        return sendNick;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Builds a new JSON object on each call, so later edits to the returned object do not reach
     * this attachment.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("sendNick", sendNick);
        data.put("giftId", giftId);
        data.put("giftName", giftName);
        data.put("giftNum", giftNum);
        data.put("picUrl", picUrl);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Reads exactly the seven keys packData writes; values for absent keys come from the
        // base-class helpers, not from this class.
        uid = containsKeyLong(data, "uid");
        nick = containsKeyString(data, "nick");
        sendNick = containsKeyString(data, "sendNick");
        giftId = containsKeyInteger(data, "giftId");
        giftName = containsKeyString(data, "giftName");
        giftNum = containsKeyInteger(data, "giftNum");
        picUrl = containsKeyString(data, "picUrl");
    }
}
