/*
 * Carries a description and a picture link as a custom attachment, packed into JSON under "desc"
 * and "picUrl" and parsed back from those keys.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

public class UserCompleteAttachment extends CustomAttachment {

    /**
     * The class declares no getters or setters, so these fields are reached only through packData
     * and parseData.
     */
    private String desc;
    private String picUrl;

    public UserCompleteAttachment(int type, int first) {
        super(type, first);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("desc", desc);
        data.put("picUrl", picUrl);

        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        desc = containsKeyString(data, "desc");
        picUrl = containsKeyString(data, "picUrl");
    }
}
