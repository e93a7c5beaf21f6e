/*
 * Holds the room ID that is passed ahead to the room ticket committed-user top list.
 */
package com.minevo.mobile.feature.roomticketconfigure

data class RoomTicketCommittedUserTopListPreloadModel(
    val roomID: Long,
) {
    companion object {
        fun create(roomID: Long) =
            RoomTicketCommittedUserTopListPreloadModel(roomID = roomID)
    }
}
