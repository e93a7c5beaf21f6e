/*
 * Represents an invitation to join a guild as a custom attachment with four fields: guild id,
 * guild name, president uid and avatar. packData writes them under fixed JSON keys and parseData
 * reads the same keys back, so a key renamed in one must be renamed in the other.
 */
package com.pelridor.xchat_core.im;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;

/**
 * 邀请加入公会消息
 */

public class InviteAnchorAttachment extends CustomAttachment {
    private long guildId;
    private String guildName;
    /**
     * 公会长uid
     */
    private String presidentUid;
    /**
     * 公会头像地址
     */
    private String guildAvatar;

    public InviteAnchorAttachment(int first, int second) {
        super(first, second);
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
        JSONObject data = new JSONObject();
        data.put("guildId", guildId);
        data.put("guildName", guildName);
        data.put("presidentUid", presidentUid);
        data.put("guildAvatar", guildAvatar);
        return data;
    }

    /**
     * getLongValue turns a missing guildId into 0, whereas getString leaves an absent name, uid or
     * avatar null; presidentUid is kept as text even though guildId is numeric.
     */
    @Override
    protected void parseData(JSONObject data) {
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
