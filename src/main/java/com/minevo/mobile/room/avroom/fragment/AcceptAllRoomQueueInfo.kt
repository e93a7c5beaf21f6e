/*
 * Predicate that accepts every RoomQueueInfo, returning true whatever its contents.
 */
package com.minevo.mobile.room.avroom.fragment

import com.pelridor.xchat_core.bean.RoomQueueInfo

private object AcceptAllRoomQueueInfo : (RoomQueueInfo) -> Boolean {
    override fun invoke(it: RoomQueueInfo) = true
}
