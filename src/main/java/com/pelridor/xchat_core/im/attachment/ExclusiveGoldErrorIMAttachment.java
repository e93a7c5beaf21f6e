/*
 * Carries an error notice: a top-level msg plus a params object holding a member and a text
 * colour. packData nests those fields and parseData reverses it; only member and msg have getters.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import app.storage.StringUtils;

public class ExclusiveGoldErrorIMAttachment extends IMCustomAttachment {
    private String msg;
    private String txtColor;        // 字体颜色
    private IMChatRoomMember member;

    /**
     * Package-private, so instances can only be built from code in this package.
     */
    ExclusiveGoldErrorIMAttachment(int first, int second) {
        super(first, second);
    }

    public IMChatRoomMember getMember() {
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
        objectPar.put("txtColor", txtColor);
        jsonObject.put("params", objectPar);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
        String jsonObject = containsKeyString(data, "params");
        if (StringUtils.isNotEmpty(jsonObject)) {
            JSONObject jsonObjectData = data.getJSONObject("params");
            String memberString = containsKeyString(jsonObjectData, "member");
            // The member string goes to parse without the emptiness check used in
            // ApplyUpperMicroAttachment, so parse receives whatever containsKeyString returned.
            member = parse(memberString);
            txtColor = containsKeyString(jsonObjectData, "txtColor");
        }
    }
}
