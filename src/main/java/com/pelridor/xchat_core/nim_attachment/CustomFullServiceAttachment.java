/*
 * Carries a list of service entries, a type code, two room numbers and optional game details, and
 * converts them to and from a JSON payload. parseData fills these fields and remembers the params
 * string of the first entry that has one, which getAccount later decodes. packData writes the same
 * keys, with the list and the game details stored as JSON strings rather than nested objects. The
 * type code drives the isSpecial, isLuckyPulls, isPk and isGame checks.
 */
package com.pelridor.xchat_core.nim_attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.components.nim.CustomFullService;
import com.pelridor.xchat_core.components.nim.Params;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;

import java.util.ArrayList;
import java.util.List;

import app.storage.StringUtils;

import app.json.JsonUtils;

public class CustomFullServiceAttachment extends IMCustomAttachment {

    /**
     * Copied during parseData from the first service entry with non-empty params; it stays null if
     * none has any.
     */
    private  String params;
    private  GameDetail gameDetail;
    private final List<CustomFullService> fullService = new ArrayList<>();
    private int type = 0;
    private long roomUid = 0L;
    private long roomUserErbanNo = 0L;

    public CustomFullServiceAttachment(int main, int sub) {
        super(main, sub);
    }

    /**
     * Decodes params as a Params object and returns its value as text. It returns "" when params
     * is empty, when decoding throws, or when decoding yields null.
     */
    public String getAccount() {
        if (StringUtils.isEmpty(params)) {
            return "";
        }
        Params p = null;
        try {
            p = JsonUtils.fromJson(params, Params.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (p != null) {
            return String.valueOf(p.getValue());
        }
        return "";
    }

    public List<CustomFullService> getFullService() {
        return fullService;
    }


    public GameDetail getGameDetail() {
        return gameDetail;
    }

    @Override protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The list is serialized to a string, which parseData reads back with getString and
        // deserializes.
        data.put("content", JsonUtils.toJson(fullService));
        data.put("type",type);
        data.put("roomUid", roomUid);
        data.put("roomUserErbanNo", roomUserErbanNo);

        data.put("gameDetail", GsonUtils.toJson(gameDetail));
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {

        // Each key is optional, and a missing key leaves that field at its current value or
        // default.
        if (data.containsKey("content")) {
            String content = data.getString("content");
            if(StringUtils.isNotEmpty(content)){
               // Parsed entries are appended to the existing list rather than replacing it.
               fullService.addAll(JsonUtils.fromJson(content, new TypeToken<List<CustomFullService>>() {}.getType()));
               for (CustomFullService customFullService : fullService) {
                   String toParams = customFullService.getParams();
                   if (!TextUtils.isEmpty(toParams)) {
                       params = toParams;
                       break;
                   }
               }
            }
        }

        if (data.containsKey("gameDetail")) {
            // Like content, gameDetail travels as a JSON string and is decoded here with Gson.
            gameDetail = GsonUtils.fromJson(data.getString("gameDetail"), CustomFullServiceAttachment.GameDetail.class);
        }
        if (data.containsKey("type")) {
            type = data.getInteger("type");
        }

        if (data.containsKey("roomUid")) {
            roomUid = data.getLong("roomUid");
        }
        if (data.containsKey("roomUserErbanNo")) {
            roomUserErbanNo = data.getLong("roomUserErbanNo");
        }

    }


    /**
     * Example: type 13 makes isSpecial, isLuckyPulls and isGame true; type 8 makes isPk true and
     * isGame false; type 3 makes only isSpecial true; 0 makes all four false.
     */
    public boolean isSpecial() {
        return type>0;
    }
    public boolean isLuckyPulls () {
        return type==13;
    }
    public boolean isPk () {
        return type==8;
    }
    public boolean isGame () {
        return type>0 && type !=3 && type != 8;
    }


    public long getRoomUid() {
        return roomUid;
    }

    public long getRoomUserErbanNo() {
        return roomUserErbanNo;
    }

    /**
     * Has no setters, so its fields are filled only by Gson deserialization in parseData.
     */
    public static final class GameDetail {
        private int gameSizeType;
        private int gameType;
        private String gameUrl;
        private int height;
        private String pointKey;
        private int width;

        public int getGameSizeType() {
            return gameSizeType;
        }

        public int getGameType() {
            return gameType;
        }

        public String getGameUrl() {
            return gameUrl;
        }

        public int getHeight() {
            return height;
        }

        public String getPointKey() {
            return pointKey;
        }

        public int getWidth() {
            return width;
        }
    }
}
