/*
 * Handles room charm messages. When the attachment's second code is 1 or 3 and it carries a
 * non-empty latest charm, the charm is stored on the room data manager and then event 124 is
 * published with no payload.
 */
package com.pelridor.xchat_core.manager.strategy

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.RoomCharmAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.RoomEvent
import defaults.StrategyDefaults
import io.reactivex.processors.PublishProcessor

class RoomCharmEventStrategy : Strategy {
    override fun dealEventAction(message: ChatRoomMessage) {
        val charmAttachment = message.attachment as? RoomCharmAttachment ?: return
        // Any other second code, or an attachment that is not a RoomCharmAttachment, is ignored
        // without logging.
        if (charmAttachment.second == 1 || charmAttachment.second == 3) {
            val latestCharm = charmAttachment.latestCharm
            if (latestCharm == null || latestCharm.isEmpty()) {
                LogUtil.i(
                    "room_log_IM",
                    "RoomCharmEventStrategy --> latestCharm is empty."
                )
                return
            }
            // The store happens before the emit, so a subscriber that reads roomCharmInfo while
            // handling 124 gets the new value.
            AvRoomDataManager.get().roomCharmInfo = latestCharm
            chatRoomEventObservable.onNext(RoomEvent().setEvent(124))
        }
    }

    override fun getChatRoomEventObservable(): PublishProcessor<RoomEvent> =
        StrategyDefaults.getChatRoomEventObservable(this)
}
