/*
 * Carries an unread-message count with the latest message text and a time value, extending
 * CustomAttachment rather than IMCustomAttachment. The lastMessage field travels under the JSON
 * key content and is exposed as getContent/setContent. time is an inherited field that this class
 * packs, parses and exposes.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;

public class StrangerUnreadCountAttachment extends CustomAttachment {
    private int unreadCount;
    private String lastMessage;


    public StrangerUnreadCountAttachment(int first, int second) {
        super(first, second);
    }

    public String getContent() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("unreadCount", unreadCount);
        data.put("content", lastMessage);
        data.put("time", time);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {

        // Missing keys read as 0 for the count and time and null for content, following fastjson's
        // getIntValue, getLongValue and getString.
        unreadCount = data.getIntValue("unreadCount");
        lastMessage = data.getString("content");
        time = data.getLongValue("time");
    }

    public void setContent(String content) {
        this.lastMessage = content;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
