/*
 * Immutable data class grouping nine values about a room user's stage, level and room.
 */
package com.pelridor.xchat_core.bean

data class RoomFullStageUpgradesEntity(
    val roomUserNick: String,
    val roomUserEranNo: Long,
    val stage: Int,
    val stageName: String,
    val level: Int,
    val roomUid: Long,
    val roomType: Int,
    val roomId: Long,
    val roomUserErbanNo: Long
)
