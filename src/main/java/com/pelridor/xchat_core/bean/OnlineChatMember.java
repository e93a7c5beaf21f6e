package com.pelridor.xchat_core.bean;

/**
 * One row of a room's online user list: the chat room member with whether it sits on a mic, is a
 * room admin or owns the room. Owners sort first, then admins.
 */
public class OnlineChatMember {

    public IMChatRoomMember chatRoomMember;
    public boolean isOnMic;
    public boolean isAdmin;
    public boolean isRoomOwner;

    public OnlineChatMember(IMChatRoomMember chatRoomMember, boolean isOnMic, boolean isAdmin, boolean isRoomOwner) {
        this.chatRoomMember = chatRoomMember;
        this.isOnMic = isOnMic;
        this.isAdmin = isAdmin;
        this.isRoomOwner = isRoomOwner;
    }
}
