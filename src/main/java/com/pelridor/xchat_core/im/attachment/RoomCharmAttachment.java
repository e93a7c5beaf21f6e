/*
 * Carries a room's latest charm values, kept in a map keyed by string, together with a timestamp.
 * packData turns the map into a JSON tree under "latestCharm", placed beside "timestamps".
 * parseData reverses this, rebuilding a typed map from the nested object.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelridor.xchat_core.bean.RoomCharmInfo;

import java.util.Map;

public class RoomCharmAttachment extends IMCustomAttachment {
    public Map<String, RoomCharmInfo> latestCharm;
    private long timestamps;

    public RoomCharmAttachment(int first, int second) {
        super(first, second);
    }

    public Map<String, RoomCharmInfo> getLatestCharm() {
        return latestCharm;
    }

    public long getTimestamps() {
        return timestamps;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("timestamps", timestamps);
        jsonObject.put("latestCharm", JSON.toJSON(latestCharm));
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // This returns before timestamps is read, so a message without "latestCharm" leaves both
        // fields as they were.
        if (data == null || !data.containsKey("latestCharm")) {
            return;
        }
        JSON latestCharmJSON = data.getJSONObject("latestCharm");
        timestamps = data.getLongValue("timestamps");
        // The nested object is written back to text and reparsed with an anonymous TypeReference.
        // This lets fastjson keep the generic value type and build RoomCharmInfo values instead of
        // plain JSONObjects.
        latestCharm =
                JSON.parseObject(latestCharmJSON.toJSONString(), new TypeReference<Map<String, RoomCharmInfo>>
                        () {
                });
    }

    public void setLatestCharm(Map<String, RoomCharmInfo> latestCharm) {
        this.latestCharm = latestCharm;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }
}
