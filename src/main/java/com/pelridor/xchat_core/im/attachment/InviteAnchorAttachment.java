/*
 * Carries a guild invitation (guild id, name, avatar and president uid) and writes and reads these
 * under the same four payload keys, so a packed attachment parses back to equal values.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;

public class InviteAnchorAttachment extends CustomAttachment {

    private long guildId;
    private String guildName;
    private String presidentUid;
    private String guildAvatar;

    public InviteAnchorAttachment(int type, int second) {
        super(type, second);
    }

    public String getGuildAvatar() {
        return guildAvatar;
    }

    public long getGuildId() {
        return guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public String getPresidentUid() {
        return presidentUid;
    }

    @Override
    protected JSONObject packData() {
        // guildId goes in as a long and the three text fields as given, so null ones are dropped
        // when fastjson serialises the object with its default settings.
        JSONObject reData = new JSONObject();
        reData.put("guildId", guildId);
        reData.put("guildName", guildName);
        reData.put("presidentUid", presidentUid);
        reData.put("guildAvatar", guildAvatar);
        return reData;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Unlike the containsKey helpers, getLongValue turns a missing guildId into 0, while
        // getString leaves missing text fields null rather than empty.
        guildId = data.getLongValue("guildId");
        guildName = data.getString("guildName");
        presidentUid = data.getString("presidentUid");
        guildAvatar = data.getString("guildAvatar");
    }

    public void setGuildAvatar(String guildAvatar) {
        this.guildAvatar = guildAvatar;
    }

    public void setGuildId(long guildId) {
        this.guildId = guildId;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public void setPresidentUid(String presidentUid) {
        this.presidentUid = presidentUid;
    }
}
