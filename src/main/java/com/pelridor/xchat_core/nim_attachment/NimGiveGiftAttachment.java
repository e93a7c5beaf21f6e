/*
 * Carries a gift-sending event as a custom attachment and turns it into a flat JSON payload and
 * back. Most of the payload lives in a GiftReceiveInfo. packData copies its sender, target, gift,
 * count, room and user-number fields into the JSON, and parseData rebuilds a new GiftReceiveInfo
 * from the same keys. The sender's experLevel and the sendUuid sit beside those fields at the top
 * level of the same object.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;

/**
 * Function:云信礼物消息
 */
public class NimGiveGiftAttachment extends CustomAttachment {

    private String uid;
    private long sendUuid;
    /**
     * Source of every payload key except experLevel and sendUuid. packData calls its getters
     * directly, so it must be set before packing.
     */
    private GiftReceiveInfo giftReceiveInfo;
    private int experLevel;
    private int charmLevel;

    public NimGiveGiftAttachment(int type, int first) {
        super(type, first);
    }

    @Override
    public int getCharmLevel() {
        return charmLevel;
    }

    @Override
    public int getExperLevel() {
        return experLevel;
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    public long getSendUuid() {
        return sendUuid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        // Key names here match those read in parseData. Renaming a key in one method and not the
        // other breaks the round trip for that field.
        JSONObject data = new JSONObject();
        data.put("uid", giftReceiveInfo.getUid());
        data.put("giftId", giftReceiveInfo.getGiftId());
        data.put("avatar", giftReceiveInfo.getAvatar());
        data.put("nick", giftReceiveInfo.getNick());
        data.put("targetUid", giftReceiveInfo.getTargetUid());
        data.put("giftNum", giftReceiveInfo.getGiftNum());
        data.put("targetNick", giftReceiveInfo.getTargetNick());
        data.put("targetAvatar", giftReceiveInfo.getTargetAvatar());
        data.put("roomId", giftReceiveInfo.getRoomId());
        data.put("userNo", giftReceiveInfo.getUserNo());
        data.put("experLevel", experLevel);
        data.put("sendUuid", sendUuid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A new GiftReceiveInfo is created on each parse, so any instance given earlier through
        // setGiftReceiveInfo is replaced rather than filled in.
        giftReceiveInfo = new GiftReceiveInfo();
        giftReceiveInfo.setUid(containsKeyLong(data, "uid"));
        giftReceiveInfo.setGiftId(containsKeyInteger(data, "giftId"));
        giftReceiveInfo.setAvatar(containsKeyString(data, "avatar"));
        giftReceiveInfo.setNick(containsKeyString(data, "nick"));
        giftReceiveInfo.setTargetUid(containsKeyLong(data, "targetUid"));
        giftReceiveInfo.setGiftNum(containsKeyInteger(data, "giftNum"));
        giftReceiveInfo.setTargetNick(containsKeyString(data, "targetNick"));
        giftReceiveInfo.setTargetAvatar(containsKeyString(data, "targetAvatar"));
        giftReceiveInfo.setRoomId(containsKeyLong(data, "roomId"));
        giftReceiveInfo.setUserNo(containsKeyString(data, "userNo"));

        // experLevel and sendUuid are read from the top level next to the gift fields, not from a
        // nested object.
        experLevel = containsKeyInteger(data, "experLevel");
        sendUuid = containsKeyLong(data, "sendUuid");
    }

    @Override
    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    @Override
    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
    }

    public void setSendUuid(long sendUuid) {
        this.sendUuid = sendUuid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "NimGiveGiftAttachment{" + "uid='" + uid + '\'' + ", sendUuid=" + sendUuid + ", giftReceiveInfo=" +
                giftReceiveInfo + ", experLevel=" + experLevel + ", charmLevel=" + charmLevel + '}';
    }
}
