/*
 * Holds a list of CustomFullService entries plus an integer type and a room uid; parseData fills
 * them from a data object whose content key carries the list as a nested JSON string, and the is
 * methods classify the message by type alone.
 */
package com.pelridor.xchat_core.im.attachment.nim;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;
import com.pelridor.xchat_core.nim.CustomFullService;
import com.pelridor.xchat_core.nim.Params;
import app.storage.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jsonutil.GsonUtils;

public class CustomFullServiceAttachment extends IMCustomAttachment {

    /**
     * Final and appended to by parseData, so parsing twice into one instance accumulates entries
     * instead of replacing them.
     */
    private final List<CustomFullService> fullService;
    private int type;
    private long roomUid;
    private String params;

    public CustomFullServiceAttachment(int first, int second) {
        super(first, second);
        fullService = new ArrayList<>();
        type = 0;
        roomUid = 0;
    }

    /**
     * Returns an empty string when no entry carried params or Gson fails to turn that string into
     * Params; otherwise the Params value converted with String.valueOf.
     */
    public String getAccount() {
        if (StringUtils.isEmpty(params)) {
            return "";
        }
        Params param = null;
        try {
            param = (Params) GsonUtils.fromJson(params, Params.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (param == null) {
            return "";
        }
        return String.valueOf(param.getValue());
    }

    public List<CustomFullService> getFullService() {
        return fullService;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public boolean isDragonKing() {
        return type == 9;
    }

    /**
     * True for any positive type except 3 and 8, so type 9 counts both as a game and as dragon
     * king, while 0 or a negative type is never a game.
     */
    public boolean isGame() {
        return type > 0 && type != 3 && type != 8;
    }

    public boolean isLuckyFruit() {
        return type == 2;
    }

    public boolean isPk() {
        return type == 8;
    }

    public boolean isRedPacket() {
        return type == 3;
    }

    public boolean isRoulette() {
        return type == 1;
    }

    public boolean isSpecial() {
        return type > 0;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", GsonUtils.toJson(fullService));
        data.put("type", type);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data.containsKey("content")) {
            String contentJson = data.getString("content");
            if (StringUtils.isNotEmpty(contentJson)) {
                // content is JSON text nested inside the JSON, so it is decoded separately with
                // Gson into a list.
                fullService.addAll((Collection) GsonUtils.fromJson(contentJson, new TypeToken<List<CustomFullService>>() {
                }.getType()));
                // Keeps only the first entry with non-empty params; params on later entries are
                // ignored by getAccount.
                for (CustomFullService customFullService : fullService) {
                    String param = customFullService.getParams();
                    if (TextUtils.isEmpty(param)) continue;
                    params = param;
                    break;
                }
            }
        }
        if (data.containsKey("type")) {
            type = data.getInteger("type");
        }
        if (data.containsKey("roomUid")) {
            roomUid = data.getLong("roomUid");
        }
    }
}
