/*
 * Pairs a RoomMicInfo with an IMChatRoomMember in two public, mutable fields that the constructor
 * fills.
 */
package com.pelridor.xchat_core.bean;

public class RoomQueueInfo {
    public RoomMicInfo mRoomMicInfo;
    public IMChatRoomMember mChatRoomMember;

    public RoomQueueInfo(RoomMicInfo mRoomMicInfo, IMChatRoomMember mChatRoomMember) {
        this.mRoomMicInfo = mRoomMicInfo;
        this.mChatRoomMember = mChatRoomMember;
    }
}
