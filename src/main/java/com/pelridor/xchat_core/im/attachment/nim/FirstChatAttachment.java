/*
 * Carries the uid of a first-chat sender, packed and parsed under the single JSON key sendUid.
 */
package com.pelridor.xchat_core.im.attachment.nim;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;

public class FirstChatAttachment extends CustomAttachment{
    private long sendUid;

    public FirstChatAttachment(int first, int second) {
        super(first, second);
    }

    /**
     * Overrides the base class accessor, so code holding only a CustomAttachment reads this field
     * too; setSendUid does the same for writes.
     */
    @Override
    public long getSendUid() {
        return sendUid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("sendUid", sendUid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        sendUid = containsKeyLong(data, "sendUid");
    }

    @Override
    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }
}
