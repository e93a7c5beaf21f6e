/*
 * Holds one chat history entry for a room: its text content, the sending IMChatRoomMember, and an
 * aitNick/aitAccount pair. Fields are only read through getters. Java serialization of an instance
 * also needs IMChatRoomMember to be serializable.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;


public class RoomChatHistoryInfo implements Serializable {

    private String content;
    private IMChatRoomMember member;

    private String aitNick;

    private String aitAccount;


    public String getAitAccount() {
        return aitAccount;
    }

    public String getAitNick() {
        return aitNick;
    }

    public String getContent() {
        return content;
    }

    public IMChatRoomMember getMember() {
        return member;
    }

    @Override
    public String toString() {
        return "RoomChatHistoryInfo{" +
                "content='" + content + '\'' +
                ", member=" + member +
                ", aitNick='" + aitNick + '\'' +
                ", aitAccount='" + aitAccount + '\'' +
                '}';
    }
}
