/*
 * Keeps a notice as four strings. packData writes them under fixed keys and parseData reads the
 * same keys back, so renaming a key means changing both methods.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A system notice: title and description, with an optional picture and web link.
 */
public class NoticeAttachment extends CustomAttachment {

    private String title;
    private String desc;
    private String picUrl;
    private String webUrl;

    public NoticeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // Unlike the base class, this never returns null, so data always goes into the envelope,
        // even when every field is unset.
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("desc", desc);
        data.put("picUrl", picUrl);
        data.put("webUrl", webUrl);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A key missing from data leaves its field null, because getString has no "" default the
        // way containsKeyString does.
        title = data.getString("title");
        desc = data.getString("desc");
        picUrl = data.getString("picUrl");
        webUrl = data.getString("webUrl");
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
