/*
 * Carries a message text plus a list of avatar strings nested as params.avatarList. packData
 * stores that list as a JSON string produced by JsonUtils, and parseData reads it back as text and
 * decodes it with a Gson TypeToken, so the two directions agree.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.storage.StringUtils;
import app.json.JsonUtils;

public class LiveGiftRankAttachment extends IMCustomAttachment {
    private String msg;
    private List<String> rankInfos;

    public LiveGiftRankAttachment(int first, int second) {
        super(first, second);
    }

    /**
     * Null or empty text, or a decoding exception, yields null.
     */
    private List<String> parseRankList(String json) {
        if (StringUtils.isNotEmpty(json)) {
            try {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                return (List<String>) JsonUtils.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public List<String> getRankInfos() {
        return rankInfos;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        JSONObject params = new JSONObject();
        params.put("avatarList", JsonUtils.toJson(rankInfos));
        data.put("params", params);
        return data;
    }

    /**
     * 解析数据
     *
     * @param data 需要解析的数据
     */
    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
        // Used only to test presence: a nested params object reads back as its JSON text, while an
        // absent key gives the empty string and ends parsing with rankInfos left as it was.
        String paramStr = containsKeyString(data, "params");
        if (StringUtils.isEmpty(paramStr)) {
            return;
        }
        JSONObject jsonObject = data.getJSONObject("params");
        // A missing avatarList also returns early, so rankInfos stays null on a fresh attachment.
        String rankStr = containsKeyString(jsonObject, "avatarList");
        if (StringUtils.isEmpty(rankStr)) {
            return;
        }
        rankInfos = parseRankList(rankStr);
    }
}
