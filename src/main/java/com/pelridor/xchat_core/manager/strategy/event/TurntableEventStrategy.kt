/*
 * Publishes every message as event 122 with the message attached. It also adds the message to the
 * room chat unless the attachment is null or its first code is 100023, 100024 or 100026.
 */
package com.pelridor.xchat_core.manager.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.strategy.Strategy

class TurntableEventStrategy : Strategy {
    override fun dealEventAction(message: ChatRoomMessage) {
        val turnTableAttachment = message.attachment
        val blindBoxCustom = turnTableAttachment?.first
        if (turnTableAttachment != null &&
            blindBoxCustom != 100023 &&
            blindBoxCustom != 100024 &&
            blindBoxCustom != 100026
        ) {
            addRoomChatMessage(message)
        }
        // For example, first 100024 skips the chat but still emits 122.
        chatRoomEventObservable.onNext(RoomEvent().setEvent(122).setChatRoomMessage(message))
    }
}
