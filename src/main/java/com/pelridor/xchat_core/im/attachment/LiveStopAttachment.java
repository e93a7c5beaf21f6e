/*
 * Describes a live-stop message (first 35): a message text at the top of the payload, with live
 * time, gift count, room type, room uid, text colour and a member nested under params. packData
 * writes that layout and parseData reads it back, decoding the member through the base parse.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import app.storage.StringUtils;

public class LiveStopAttachment extends IMCustomAttachment {

    private String liveTime;
    private int giftNum;
    private IMChatRoomMember member;
    private String msg;
    private int roomType;
    private long roomUid;
    private String textColor;

    public LiveStopAttachment(int first, int second) {
        super(first, second);
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public IMChatRoomMember getImChatRoomMember() {
        return member;
    }

    public String getMsg() {
        return msg;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    /**
     * 重写此方法实现data打包
     *
     * @return 正文内容
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        //params
        JSONObject params = new JSONObject();
        // member is put in as an IMChatRoomMember object and left for fastjson to serialise along
        // with the rest of the payload.
        params.put("member", member);
        params.put("giftNum", giftNum);
        params.put("liveTime", liveTime);
        params.put("roomType", roomType);
        params.put("roomUid", roomUid);
        params.put("textColor", textColor);
        data.put("params", params);
        return data;
    }

    /**
     * 重写此方法实现解析
     *
     * @param data 需要解析的数据
     */
    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
        // Presence check only; without a non-empty params every nested field keeps its default
        // (null or 0) and only msg is set.
        String params = containsKeyString(data, "params");
        if (StringUtils.isNotEmpty(params)) {
            // Rebinds data to the nested object, so every read below comes from params, not from
            // the top level.
            data = data.getJSONObject("params");
            if (StringUtils.isNotEmpty(containsKeyString(data, "member"))) {
                // The member string is the nested object's JSON text, which the base parse turns
                // into an IMChatRoomMember, giving null on bad input.
                member = parse(data.getString("member"));
            }
            roomUid = containsKeyLong(data, "roomUid");
            giftNum = containsKeyInteger(data, "giftNum");
            liveTime = containsKeyString(data, "liveTime");
            roomType = containsKeyInteger(data, "roomType");
            textColor = containsKeyString(data, "textColor");
        }
    }

}
