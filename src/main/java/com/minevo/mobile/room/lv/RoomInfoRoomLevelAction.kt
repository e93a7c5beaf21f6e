/*
 * Forwards each no-argument call to the room-level callback it was given.
 */
package com.minevo.mobile.room.lv

internal class RoomInfoRoomLevelAction(private val onRoomLevel: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onRoomLevel()
    }
}
