/*
 * Handles room charm messages. For subtype 1 or 3, it copies the latest charm data into the shared
 * AvRoomDataManager and then emits room event 124, which carries no payload.
 */
package com.pelridor.xchat_core.im.strategy

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.attachment.RoomCharmAttachment

class RoomCharmEventStrategy : Strategy {

    override fun dealEventAction(message: ChatRoomMessage) {
        val attachment = message.attachment as? RoomCharmAttachment ?: return
        if (attachment.second == 1
                || attachment.second == 3) {
            val latestCharmEntity = attachment.latestCharm
            if (latestCharmEntity == null || latestCharmEntity.isEmpty()) {
                LogUtil.i("room_log_IM", "RoomCharmEventStrategy --> latestCharm is empty.")
                return
            }
            // The data is stored before the event fires because the event carries no data, so
            // observers must read the charm values back from the manager.
            AvRoomDataManager.get().setRoomCharmInfo(latestCharmEntity)
            chatRoomEventObservable.onNext(RoomEvent().setEvent(124))
        }
    }
}
