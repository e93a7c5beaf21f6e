/*
 * Wraps a TurntableDetails bean for a room turntable message. packData flattens the bean into a
 * JSON object under fixed keys. parseData builds a fresh bean from such an object, setting only
 * the keys that are present. The key names in both methods must match for a round trip to keep the
 * data.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelridor.xchat_core.bean.TurntableDetails;
import com.pelridor.xchat_core.bean.TurntableUserInfo;

import java.util.List;

public class RoomTurntableAttachment extends IMCustomAttachment {
    private TurntableDetails turntableDetails;

    public RoomTurntableAttachment(int first, int second) {
        super(first, second);
    }

    public TurntableDetails getTurntableDetails() {
        return turntableDetails;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // With no details set, the attachment packs to an empty JSON object.
        if (turntableDetails != null) {
            data.put("initiatorUid", turntableDetails.getInitiatorUid());
            data.put("run", turntableDetails.isRun());
            data.put("isActive", turntableDetails.isActive());
            data.put("nick", turntableDetails.getNick());
            data.put("avatar", turntableDetails.getAvatar());
            data.put("people", turntableDetails.getPeople());
            data.put("pond", turntableDetails.getPond());
            data.put("totalPeople", turntableDetails.getTotalPeople());
            data.put("gold", turntableDetails.getGold());
            data.put("participate", turntableDetails.getParticipate());
            data.put("uid", turntableDetails.getUid());
            data.put("roomUid", turntableDetails.getRoomUid());
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A new bean is made on every parse, so earlier details are replaced. Any key absent from
        // data leaves that property at the bean's own default rather than at a previous value.
        turntableDetails = new TurntableDetails();
        if (data.containsKey("initiatorUid")) {
            turntableDetails.setInitiatorUid(data.getLongValue("initiatorUid"));
        }
        if (data.containsKey("run")) {
            turntableDetails.setRun(data.getBooleanValue("run"));
        }
        // The wire key is isActive while the bean setter is setActive; packData writes the same
        // isActive key.
        if (data.containsKey("isActive")) {
            turntableDetails.setActive(data.getBooleanValue("isActive"));
        }
        if (data.containsKey("people")) {
            turntableDetails.setPeople(data.getIntValue("people"));
        }
        if (data.containsKey("pond")) {
            turntableDetails.setPond(data.getIntValue("pond"));
        }
        if (data.containsKey("totalPeople")) {
            turntableDetails.setTotalPeople(data.getIntValue("totalPeople"));
        }
        if (data.containsKey("gold")) {
            turntableDetails.setGold(data.getIntValue("gold"));
        }
        if (data.containsKey("participate")) {
            // The JSON array is written back to text and parsed again with a TypeReference so that
            // fastjson keeps the element type and yields TurntableUserInfo objects instead of
            // generic JSON objects.
            List<TurntableUserInfo> participate = JSON.parseObject(data.getJSONArray("participate").toJSONString(), new TypeReference<List<TurntableUserInfo>>() {
            });
            turntableDetails.setParticipate(participate);
        }
        if (data.containsKey("uid")) {
            turntableDetails.setUid(data.getLongValue("uid"));
        }
        if (data.containsKey("avatar")) {
            turntableDetails.setAvatar(data.getString("avatar"));
        }
        if (data.containsKey("nick")) {
            turntableDetails.setNick(data.getString("nick"));
        }
        if (data.containsKey("roomUid")) {
            turntableDetails.setRoomUid(data.getLongValue("roomUid"));
        }
    }

    public void setTurntableDetails(TurntableDetails turntableDetails) {
        this.turntableDetails = turntableDetails;
    }
}
