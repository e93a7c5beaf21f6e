/*
 * Carries what the follow popup needs before it opens: the avatar image model, room name, room id
 * and uid.
 */
package com.minevo.mobile.room.balloon

import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.UserInfo
import uimodel.ImageUIModel

data class FollowRoomOwnerTipsPreloadModel(
    val roomOwnerAvatarImageUIModel: ImageUIModel,
    val roomName: String,
    val roomID: Long,
    val uid: Long,
) {
    companion object {
        /**
         * Only the avatar comes from the user info; title, roomId and uid come from the room info,
         * so uid is the RoomInfo's uid.
         */
        fun fromRoomInfo(currentRoomInfo: RoomInfo, roomOwnerUserInfo: UserInfo): FollowRoomOwnerTipsPreloadModel {
            return FollowRoomOwnerTipsPreloadModel(
                roomOwnerAvatarImageUIModel = ImageUIModel.fromUrl(roomOwnerUserInfo.avatar),
                roomName = currentRoomInfo.title,
                roomID = currentRoomInfo.roomId,
                uid = currentRoomInfo.uid
            )
        }
    }
}
