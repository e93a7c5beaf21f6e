/*
 * Immutable value pairing a room user's nick and erban number with a multiply factor, a time and
 * the room's identifiers.
 */
package com.pelridor.xchat_core.bean

data class RoomFullMultipleEXPEntity(

        val roomUserNick: String,

        val roomUserErbanNo: Long,

        val multiply: Double,

        val time: Long,

        val roomUid: Long,

        val roomType: Int,

        val roomId: Long
)
