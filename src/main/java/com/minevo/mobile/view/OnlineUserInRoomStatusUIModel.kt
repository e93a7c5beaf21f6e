/*
 * Records a member's room status together with the room's media type.
 */
package com.minevo.mobile.view

import com.pelridor.xchat_core.bean.IMChatRoomMember

data class OnlineUserInRoomStatusUIModel(
    val statusType: Int,
    val roomMediaType: Int
) {

    val isVideoRoom: Boolean
        get() = roomMediaType == 2

    companion object {

        fun create(chatRoomMember: IMChatRoomMember, roomMediaType: Int): OnlineUserInRoomStatusUIModel {
            // On mic is checked first, so a member who is both on mic and in the room gets 2.
            val statusType: Int = when {
                chatRoomMember.isOnMic -> 2 // on mic
                chatRoomMember.isInRoom -> 1 // in room, but not on mic
                else -> 0 // not in room
            }

            return OnlineUserInRoomStatusUIModel(statusType, roomMediaType)
        }
    }
}
