/*
 * Carries a room gift notice covering the sender's uid and nick, the room uid and type, and the
 * gift's id, name, gold price and count. packData and parseData use eight keys, each named like
 * its field.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 文件描述：房间消息的礼物业务
 *
 */
public class RoomCommonGiftAttachment extends IMCustomAttachment {
    private String nick;
    private long uid;
    private int roomType;
    private int giftId;
    private int goldPrice;
    private String giftName;
    private int giftNum;
    private long roomUid;

    public RoomCommonGiftAttachment(int first, int second) {
        super(first, second);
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

    /**
     * Returns goldPrice; on the wire the key is "goldPrice", even though this getter says gift
     * price.
     */
    public int getGiftPrice() {
        return goldPrice;
    }

    /**
     * Builds display text rather than a total. For example, giftName "Rose", goldPrice 10 and
     * giftNum 3 give "Rose( 10 X 3 )", and a null name prints as "null".
     */
    public String getGiftTotalCount() {
        return getGiftName() + "( " + getGiftPrice() + " X " + getGiftNum() + " )";
    }

    public String getNick() {
        return nick;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", uid);
        jsonObject.put("giftId", giftId);
        jsonObject.put("goldPrice", goldPrice);
        jsonObject.put("giftName", giftName);
        jsonObject.put("giftNum", giftNum);
        jsonObject.put("roomUid", roomUid);
        jsonObject.put("roomType", roomType);
        jsonObject.put("nick", nick);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The long fields go through containsKeyLong and the int fields through
        // containsKeyInteger, so uid and roomUid keep the long range.
        uid = containsKeyLong(data, "uid");
        giftId = containsKeyInteger(data, "giftId");
        goldPrice = containsKeyInteger(data, "goldPrice");
        giftName = containsKeyString(data, "giftName");
        giftNum = containsKeyInteger(data, "giftNum");
        roomUid = containsKeyLong(data, "roomUid");
        roomType = containsKeyInteger(data, "roomType");
        nick = containsKeyString(data, "nick");
    }
}
