/*
 * Carries a public-screen notice that one room member guards another, sending both members as JSON
 * strings: packData writes each through JsonUtils.toJson under "guardianUser" and "user", and
 * parseData reads each string back through parse.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import app.json.JsonUtils;

/**
 * 文件描述：guardianUser守护user的公屏扩展字段
 *
 */
public class LovesGuardianAttachment extends IMCustomAttachment {
    private IMChatRoomMember guardianUser;
    private IMChatRoomMember user;

    public LovesGuardianAttachment(int first, int second) {
        super(first, second);
    }

    public IMChatRoomMember getGuardianUser() {
        return guardianUser;
    }

    public IMChatRoomMember getUser() {
        return user;
    }

    /**
     * Both values are strings rather than nested objects, which is the form parseData expects
     * under the same keys.
     */
    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("guardianUser", JsonUtils.toJson(guardianUser));
        jsonObject.put("user", JsonUtils.toJson(user));
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        guardianUser = parse(containsKeyString(data, "guardianUser"));
        user = parse(containsKeyString(data, "user"));
    }
}
