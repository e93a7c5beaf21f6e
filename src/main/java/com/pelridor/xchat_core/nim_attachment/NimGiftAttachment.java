/*
 * Carries a gift event for a message attachment, built around a GiftReceiveInfo. packData copies
 * about twenty of its fields into a flat JSON object. parseData builds a fresh GiftReceiveInfo
 * from such an object and also keeps the sender's experience level in its own field. Both methods
 * use the same key names, so one's output can be read by the other.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

import app.storage.StringUtils;

public class NimGiftAttachment extends CustomAttachment {


    /**
     * When non-empty, packData writes this string as "uid" instead of the uid held in
     * giftReceiveInfo. parseData never sets it.
     */
    protected String uid;

    protected GiftReceiveInfo giftReceiveInfo;
    /**
     * parseData sets this from "experLevel", while packData writes giftReceiveInfo's experience
     * level, not this field.
     */
    private int experLevel;
    private int charmLevel;

    @Override
    public int getCharmLevel() {
        return charmLevel;
    }

    @Override
    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    @Override
    public int getExperLevel() {
        return experLevel;
    }

    @Override
    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public NimGiftAttachment(int first, int second) {
        super(first, second);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();

        data.put("uid", StringUtils.isNotEmpty(uid) ? uid : giftReceiveInfo.getUid());
        data.put("giftId", giftReceiveInfo.getGiftId());
        data.put("avatar", giftReceiveInfo.getAvatar());
        data.put("nick", giftReceiveInfo.getNick());
        data.put("goldPrice", giftReceiveInfo.getGoldPrice());
        data.put("giftUrl", giftReceiveInfo.getGiftUrl());
        data.put("giftType", giftReceiveInfo.getGiftType());
        data.put("targetUid", giftReceiveInfo.getTargetUid());
        data.put("giftNum", giftReceiveInfo.getGiftNum());
        data.put("giftName", giftReceiveInfo.getGiftName());
        data.put("targetNick", giftReceiveInfo.getTargetNick());
        data.put("targetAvatar", giftReceiveInfo.getTargetAvatar());
        data.put("giftSendTime", giftReceiveInfo.getGiftSendTime());
        data.put("roomType", giftReceiveInfo.getRoomType());
        data.put("roomId", giftReceiveInfo.getRoomId());
        data.put("userNo", giftReceiveInfo.getUserNo());
        data.put("hasVggPic", giftReceiveInfo.isHasVggPic());
        data.put("vggUrl", giftReceiveInfo.getVggUrl());
        data.put("experLevel", giftReceiveInfo.getExperLevel());
        data.put("hasVapPic", giftReceiveInfo.isHasVapPic());
        data.put("vapUrl", giftReceiveInfo.getVapUrl());
        // The array is written only when the list has at least one id; parseData treats a missing
        // key as "leave unset".
        if (CollectionUtils.isNotEmpty(giftReceiveInfo.getTargetUids())) {
            JSONArray arry = new JSONArray();
            arry.addAll(giftReceiveInfo.getTargetUids());
            data.put("targetUids", arry);
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        giftReceiveInfo = new GiftReceiveInfo();
        // getLongValue and getIntValue give 0 for a missing key, so "uid", "giftId", "targetUid",
        // "giftNum", "roomType" and "roomId" default to 0.
        giftReceiveInfo.setUid(data.getLongValue("uid"));
        giftReceiveInfo.setGiftId(data.getIntValue("giftId"));
        giftReceiveInfo.setAvatar(data.getString("avatar"));
        giftReceiveInfo.setNick(data.getString("nick"));
        // How a missing key is handled by this and the other containsKey helpers is decided in
        // CustomAttachment.
        giftReceiveInfo.setGoldPrice(containsKeyInteger(data, "goldPrice"));
        giftReceiveInfo.setGiftUrl(data.getString("giftUrl"));
        giftReceiveInfo.setGiftType(containsKeyInteger(data, "giftType"));
        giftReceiveInfo.setTargetUid(data.getLongValue("targetUid"));
        giftReceiveInfo.setGiftNum(data.getIntValue("giftNum"));
        giftReceiveInfo.setGiftName(containsKeyString(data, "giftName"));
        giftReceiveInfo.setTargetNick(data.getString("targetNick"));
        giftReceiveInfo.setTargetAvatar(data.getString("targetAvatar"));
        giftReceiveInfo.setRoomType(data.getIntValue("roomType"));
        giftReceiveInfo.setHasVggPic(containsKeyBoolean(data, "hasVggPic"));
        giftReceiveInfo.setVggUrl(containsKeyString(data, "vggUrl"));

        // A payload without a send time is stamped with the local clock at parse time, so
        // re-parsing it gives a different time.
        if (data.containsKey("giftSendTime")) {
            giftReceiveInfo.setGiftSendTime(data.getLongValue("giftSendTime"));
        } else {
            giftReceiveInfo.setGiftSendTime(System.currentTimeMillis());
        }
        giftReceiveInfo.setRoomId(data.getLongValue("roomId"));
        giftReceiveInfo.setUserNo(data.getString("userNo"));
        giftReceiveInfo.setHasVapPic(data.getBoolean("hasVapPic"));
        giftReceiveInfo.setVapUrl(data.getString("vapUrl"));
        // Example: {"experLevel":5} sets this field to 5, but giftReceiveInfo's own experience
        // level is not set here.
        experLevel = data.getIntValue("experLevel");
        // The JSON array is copied element by element into a new list of Long ids.
        if (data.containsKey("targetUids")) {
            JSONArray arry = data.getJSONArray("targetUids");
            List<Long> targetUids = new ArrayList<>();
            for (int i = 0; i < arry.size(); i++) {
                targetUids.add(arry.getLong(i));
            }
            giftReceiveInfo.setTargetUids(targetUids);
        }
    }
}
