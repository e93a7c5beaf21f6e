package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * The packed "msg" is nested one level deeper, under a "data" key, and parseData reads it from there.
 */
public class P2PMessageAttachment extends CustomAttachment {
    private String msg;

    public P2PMessageAttachment(int type, int first) {
        super(type, first);
    }

    public String getMsg() {
        return msg;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("msg", msg);

        // the message is wrapped under a "data" key
        JSONObject data = new JSONObject();
        data.put("data", object);

        return data;
    }

    /**
     * Reads "msg" from the nested "data" object, or from the top level when there is none.
     */
    @Override
    protected void parseData(JSONObject data) {
        JSONObject inner = data.getJSONObject("data");
        msg = containsKeyString(inner != null ? inner : data, "msg");
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
