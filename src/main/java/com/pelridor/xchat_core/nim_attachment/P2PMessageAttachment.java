package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * The packed "msg" is nested one level deeper than where parseData looks for it.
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
     * Reads "msg" from the top level of the object it is given.
     */
    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
