/*
 * Pairs a manager count with a list of IMChatRoomMember managers. The two are set separately, and
 * nothing here keeps the count equal to the list size.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class RoomMannagerInfo {

    private int managerNum;
    private List<IMChatRoomMember> managers;


    public int getManagerNum() {
        return managerNum;
    }

    public List<IMChatRoomMember> getManagers() {
        return managers;
    }

    public void setManagerNum(int manangerNum) {
        this.managerNum = manangerNum;
    }

    public void setManagers(List<IMChatRoomMember> managers) {
        this.managers = managers;
    }
}
