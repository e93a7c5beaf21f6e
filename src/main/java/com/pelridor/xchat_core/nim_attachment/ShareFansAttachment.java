/*
 * Carries one opaque string, params, as a custom attachment. It is packed under and parsed from
 * the key "params" without any reading of its contents.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

public class ShareFansAttachment extends CustomAttachment {

    /**
     * Kept as a raw string, and its format is not checked or split here.
     */
    private String params;

    public ShareFansAttachment(int type, int first) {
        super(type, first);
    }

    public String getParams() {
        return params;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("params", params);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        params = containsKeyString(data, "params");
    }

    public void setParams(String params) {
        this.params = params;
    }
}
