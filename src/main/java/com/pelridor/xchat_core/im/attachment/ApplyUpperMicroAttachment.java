/*
 * Carries a chat-room message with a top-level msg text and a nested params object holding a
 * member and a text colour. packData builds that two-level JSON and parseData reads it back into
 * the fields, which the getters then expose; textColor has no getter.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import app.storage.StringUtils;

public class ApplyUpperMicroAttachment extends IMCustomAttachment {

    private IMChatRoomMember member;
    private String msg;
    private String textColor;


    public ApplyUpperMicroAttachment(int first, int second) {
        super(first, second);
    }

    public IMChatRoomMember getImChatRoomMember() {
        return member;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", msg);

        JSONObject objectPar = new JSONObject();
        objectPar.put("member", member);
        objectPar.put("textColor", textColor);
        // 放置消息内容
        jsonObject.put("params", objectPar);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
        String jsonObject = containsKeyString(data, "params");
        // The params value is first read as a string only to test that it is present and
        // non-empty, and only then fetched again as an object.
        if (StringUtils.isNotEmpty(jsonObject)) {
            JSONObject object = data.getJSONObject("params");
            String memberString = containsKeyString(object, "member");
            if (StringUtils.isNotEmpty(memberString)) {
                member = parse(memberString);
            }
            textColor = containsKeyString(object, "textColor");
        }
    }
}
