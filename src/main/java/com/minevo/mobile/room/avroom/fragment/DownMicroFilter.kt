/*
 * Seat-entry predicate that logs every entry it checks, even rejected ones, returns false when the
 * entry has no chat room member, and otherwise returns the supplied condition.
 */
package com.minevo.mobile.room.avroom.fragment

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.RoomQueueInfo

class DownMicroFilter(
    private val condition: (RoomQueueInfo) -> Boolean
) : (RoomQueueInfo) -> Boolean {
    override fun invoke(it: RoomQueueInfo): Boolean {
        LogUtil.d(AudioRoomDetailFragment.logTag, "user: $it will down microphone seat.")
        return if (it.mChatRoomMember != null) {
            condition(it)
        } else {
            false
        }
    }
}
