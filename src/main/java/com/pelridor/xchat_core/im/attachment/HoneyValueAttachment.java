/*
 * Carries a honey value update for one user: msg sits at the top level, and uid, textColor and
 * honeyValue sit inside a params object. packData writes this nesting and parseData reads it back,
 * filling the fields that the getters expose; textColor has no getter.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

import app.storage.StringUtils;

public class HoneyValueAttachment extends IMCustomAttachment {
    private long uid;
    private String msg;
    private String textColor;
    private long honeyValue;

    public HoneyValueAttachment(int first, int second) {
        super(first, second);
    }

    public long getHoneyValue() {
        return honeyValue;
    }

    public String getMsg() {
        return msg;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", msg);

        JSONObject objectPar = new JSONObject();
        objectPar.put("honeyValue", honeyValue);
        objectPar.put("textColor", textColor);
        objectPar.put("uid", uid);
        // put content
        jsonObject.put("params", objectPar);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
        String jsonObject = containsKeyString(data, "params");
        // Fields inside params are read only after the params string proves non-empty; otherwise
        // uid and honeyValue keep their prior values, which are zero on a fresh instance.
        if (StringUtils.isNotEmpty(jsonObject)) {
            JSONObject object = data.getJSONObject("params");
            uid = containsKeyLong(object, "uid");
            textColor = containsKeyString(object, "textColor");
            honeyValue = containsKeyLong(object, "honeyValue");

        }
    }
}
