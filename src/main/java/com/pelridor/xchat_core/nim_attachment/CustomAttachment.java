package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's custom NIM message contents. first picks the kind of message (the parser
 * builds the subclass from it) and second its variant; a subclass packs and parses its own "data"
 * object.
 */
public class CustomAttachment implements MsgAttachment {

    protected int first;
    protected int second;
    protected long time;
    protected int experLevel;
    protected int charmLevel;
    private long sendUid;

    public CustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The envelope {"first", "second", "data"} that CustomAttachParser.parse reads back; "data" is
     * left out when packData gives nothing.
     */
    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(first, second, packData());
    }

    /**
     * Absent data leaves the attachment as constructed.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    protected void parseData(JSONObject data) {
    }

    protected JSONObject packData() {
        return null;
    }

    public int getFirst() {
        return first;
    }

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    protected boolean containsKeyBoolean(JSONObject data, String key) {
        return data.containsKey(key) && data.getBooleanValue(key);
    }

    protected int containsKeyInteger(JSONObject data, String key) {
        return data.containsKey(key) ? data.getIntValue(key) : 0;
    }

    protected long containsKeyLong(JSONObject data, String key) {
        return data.containsKey(key) ? data.getLongValue(key) : 0;
    }

    /**
     * A missing key gives ""; a key holding an object gives its JSON text.
     */
    protected String containsKeyString(JSONObject data, String key) {
        return data.containsKey(key) ? data.getString(key) : "";
    }
}
