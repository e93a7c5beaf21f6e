/*
 * Builds a display model for a chat room member. A null member gives null. Otherwise the avatar,
 * nickname and gold count are copied, and ownership is found by matching the member's uid against
 * the room owner's.
 */
package com.minevo.mobile.room.avroom.widget

import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.bean.UserInfo

data class MicroUserInfoUIModel(
    val avatar: String,
    val nickname: String,
    val isRoomOwner: Boolean,
    val goldNum: Long,
    val isOnlyAudio: Boolean
) {
    companion object {
        fun fromChatRoomMember(
            imChatRoomMember: IMChatRoomMember?,
            roomOwnerUserInfo: UserInfo
        ): MicroUserInfoUIModel? {
            return if (imChatRoomMember != null) {
                MicroUserInfoUIModel(
                    imChatRoomMember.avatar!!,
                    imChatRoomMember.nick!!,
                    roomOwnerUserInfo.uid == imChatRoomMember.uid,
                    imChatRoomMember.goldNum,
                    true
                )
            } else {
                null
            }
        }
    }
}
