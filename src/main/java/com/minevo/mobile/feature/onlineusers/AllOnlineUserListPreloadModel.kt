package com.minevo.mobile.feature.onlineusers

/**
 * roomMediaType is passed on unchanged to the members page's OnlineUserPreloadModel.
 */
data class AllOnlineUserListPreloadModel(
    val roomId: Long,
    val roomMediaType: Int
) {
    companion object {

        // Media type 2 stands for a video room, 1 for an audio room
        fun create(roomId: Long, isVideoRoom: Boolean): AllOnlineUserListPreloadModel {
            return AllOnlineUserListPreloadModel(roomId, if (isVideoRoom) 2 else 1)
        }

    }
}
