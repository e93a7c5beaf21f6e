/*
 * Serializable result of an invitation query: a list of InvitationInfo records plus two counters.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class InvitationResult implements Serializable {
    private List<InvitationInfo> recordList;
    /**
     * The counters are set independently and are not computed from recordList, so they can differ
     * from its size and keep their values when the list is null.
     */
    private int invitationNew;
    private int invitationTotal;

    public List<InvitationInfo> getRecordList() {
        return recordList;
    }


    public int getInvitationNew() {
        return invitationNew;
    }


    public int getInvitationTotal() {
        return invitationTotal;
    }

    public void setRecordList(List<InvitationInfo> recordList) {
        this.recordList = recordList;
    }

    public void setInvitationNew(int invitationNew) {
        this.invitationNew = invitationNew;
    }

    public void setInvitationTotal(int invitationTotal) {
        this.invitationTotal = invitationTotal;
    }
}
