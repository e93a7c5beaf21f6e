/*
 * A read-only, Serializable record of one chat history entry: the message content, the sending
 * IMChatRoomMember, and the aitNick and aitAccount strings. Because member is a non-transient
 * field, serializing this object also requires IMChatRoomMember to be serializable.
 */
package com.pelridor.xchat_core.room.bean;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.io.Serializable;

public class RoomChatHistoryInfo implements Serializable {
    private String content;
    private IMChatRoomMember member;
    private String aitNick;
    private String aitAccount;

    public String getContent() {
        return content;
    }

    public IMChatRoomMember getMember() {
        return member;
    }

    public String getAitNick() {
        return aitNick;
    }

    public String getAitAccount() {
        return aitAccount;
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
