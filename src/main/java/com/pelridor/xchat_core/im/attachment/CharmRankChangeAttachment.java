/*
 * Carries a room's daily rank figures and, optionally, a list of avatar strings. parseData reads
 * dayRank, dayGold, ticketGiftNum and anchorLv. It then either copies them into the current room
 * info held by AvRoomDataManager or, when an avatarList string is present, decodes that string
 * into a list instead. packData writes back only dayRank and the avatar list, so the other figures
 * are not carried through a pack.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.components.AvRoomDataManager;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.storage.StringUtils;

import app.json.JsonUtils;

public class CharmRankChangeAttachment extends IMCustomAttachment {
    private int dayRank;
    private int dayGold;
    @SerializedName("ticketGiftNum")
    private int ticketGiftNum;
    @SerializedName("anchorLv")
    private int anchorLv;

    private List<String> avatarList;

    public int getAnchorLv() {
        return anchorLv;
    }

    /**
     * Decodes a JSON array string into a list with JsonUtils. It returns null for empty input or
     * when decoding throws, so getRankInfos can return null; for example, ["a","b"] gives a
     * two-element list.
     */
    private List<String> parseRankList(String rankInfo) {
        List<String> list = null;
        if (StringUtils.isNotEmpty(rankInfo)) {
            try {
                list = JsonUtils.fromJson(rankInfo, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public CharmRankChangeAttachment(int first, int second) {
        super(first, second);
    }

    public int getRankInfo() {
        return dayRank;
    }

    public List<String> getRankInfos() {
        return avatarList;
    }

    public int getTicketGiftNum() {
        return ticketGiftNum;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dayRank", dayRank);
        // The list is stored as a JSON string rather than a nested array, which matches how
        // parseData reads it back with containsKeyString and parseRankList.
        jsonObject.put("avatarList", JsonUtils.toJson(avatarList));
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        dayRank = containsKeyInteger(data, "dayRank");
        dayGold = containsKeyInteger(data, "dayGold");
        ticketGiftNum = containsKeyInteger(data, "ticketGiftNum");
        anchorLv = containsKeyInteger(data, "anchorLv");
        // dayGold reaches the room info on both branches below; the other three figures reach it
        // only when no avatar list came with the message.
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            AvRoomDataManager.get().getCurrentRoomInfo().setDayGold(dayGold);
        }
        String rankInfos = containsKeyString(data, "avatarList");
        if (StringUtils.isEmpty(rankInfos)) {
            if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                AvRoomDataManager.get().getCurrentRoomInfo().setDayGold(dayGold);
                AvRoomDataManager.get().getCurrentRoomInfo().setRoomRank(dayRank);
                AvRoomDataManager.get().getCurrentRoomInfo().setTicketGiftNum(ticketGiftNum);
                AvRoomDataManager.get().getCurrentRoomInfo().setAnchorLv(anchorLv);
            }
        } else {
            avatarList = parseRankList(rankInfos);
        }
    }

    public int getDayGold() {
        return dayGold;
    }

    public void setDayGold(int dayGold) {
        this.dayGold = dayGold;
    }

    public void setTicketGiftNum(int ticketGiftNum) {
        this.ticketGiftNum = ticketGiftNum;
    }

    public void setAnchorLv(int anchorLv) {
        this.anchorLv = anchorLv;
    }
}
