/*
 * Carries a team invitation identified by an invite uuid string, stored under the JSON key
 * inviteUuid by both packData and parseData.
 */
package com.pelridor.xchat_core.im.attachment.nim;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;

public class InviteJoinTeamAttachment extends CustomAttachment {
    private String inviteUuid;

    public InviteJoinTeamAttachment(int first, int second) {
        super(first, second);
    }

    public String getInviteUuid() {
        return inviteUuid;
    }

    @Override
    protected void parseData(JSONObject data) {
        inviteUuid = containsKeyString(data, "inviteUuid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("inviteUuid", inviteUuid);
        return data;
    }

    public void setInviteUuid(String inviteUuid) {
        this.inviteUuid = inviteUuid;
    }

    /**
     * Sets the uuid at construction, building an outgoing invite in one step rather than through
     * the two-argument constructor followed by setInviteUuid.
     */
    public InviteJoinTeamAttachment(int first, int second, String inviteUuid) {
        super(first, second);
        this.inviteUuid = inviteUuid;
    }
}
