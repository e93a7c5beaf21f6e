/*
 * Carries a family invitation as a custom attachment. packData writes the room id and the family's
 * id, logo, name and notice to a flat JSON object, and parseData reads them back from the same
 * keys.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSONObject;

public class NimInviteGroupAttachment extends CustomAttachment {

    /**
     * Exposed only through getTid and setTid, yet packed and parsed under the key "roomId".
     */
    private long roomId;
    private int familyId;
    private String familyLogo;
    private String familyName;
    private String familyNotice;

    public NimInviteGroupAttachment(int first, int second) {
        super(first, second);
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFamilyLogo() {
        return familyLogo;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyNotice() {
        return familyNotice;
    }

    /**
     * Returns roomId, so a caller asking for the tid gets the value stored under "roomId" in the
     * payload.
     */
    public long getTid() {
        return roomId;
    }

    @Override
    protected JSONObject packData() {

        JSONObject data = new JSONObject();
        data.put("roomId", roomId);
        data.put("familyId", familyId);
        data.put("familyLogo", familyLogo);
        data.put("familyName", familyName);
        data.put("familyNotice", familyNotice);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Reads the same five keys that packData writes, so an attachment that is packed and
        // parsed again keeps all its fields.
        roomId = containsKeyLong(data, "roomId");
        familyId = containsKeyInteger(data, "familyId");
        familyLogo = containsKeyString(data, "familyLogo");
        familyName = containsKeyString(data, "familyName");
        familyNotice = containsKeyString(data, "familyNotice");
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFamilyLogo(String familyLogo) {
        this.familyLogo = familyLogo;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyNotice(String familyNotice) {
        this.familyNotice = familyNotice;
    }

    public void setTid(long tid) {
        this.roomId = tid;
    }
}
