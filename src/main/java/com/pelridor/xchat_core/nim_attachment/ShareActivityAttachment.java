/*
 * Carries a shared activity as a custom attachment. The activity link, its image link and its
 * title are packed into a flat JSON object and read back from the same three keys.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

public class ShareActivityAttachment extends CustomAttachment {

    private String activityUrl;
    private String imageUrl;
    private String title;

    public ShareActivityAttachment(int type, int first) {
        super(type, first);
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected JSONObject packData() {
        // Each key matches its field name and the key parseData reads, so packing and then parsing
        // restores all three fields.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityUrl", activityUrl);
        jsonObject.put("imageUrl", imageUrl);
        jsonObject.put("title", title);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        activityUrl = containsKeyString(jsonObject, "activityUrl");
        imageUrl = containsKeyString(jsonObject, "imageUrl");
        title = containsKeyString(jsonObject, "title");
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
