/*
 * Carries one invitation identifier for a message attachment. packData writes it under
 * "inviteUuid", and parseData reads it back.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 邀请他人一起开房的
 */
public class InviteJoinTeamAttachment extends CustomAttachment{
    private String inviteUuid;

    public InviteJoinTeamAttachment(int first, int second) {
        super(first, second);
    }

    /**
     * Lets a sender set the identifier up front so packData has a value to write.
     */
    public InviteJoinTeamAttachment(int first, int second,String inviteUuid) {
        super(first, second);
        this.inviteUuid = inviteUuid;
    }

    public String getInviteUuid() {
        return inviteUuid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("inviteUuid", inviteUuid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // How a missing key is handled is up to the inherited containsKeyString helper.
        inviteUuid = containsKeyString(data, "inviteUuid");
    }

    public void setInviteUuid(String uid) {
        this.inviteUuid = uid;
    }
}
