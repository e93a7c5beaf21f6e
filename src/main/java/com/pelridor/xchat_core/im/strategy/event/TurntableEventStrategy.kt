/*
 * Emits each turntable message as room event 122. It also adds the message to public chat unless
 * its type code is 100023, 100024 or 100026.
 */
package com.pelridor.xchat_core.im.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.strategy.Strategy

/**
 * 转盘处理策略。
 */
class TurntableEventStrategy : Strategy {

    override fun dealEventAction(message: ChatRoomMessage) {
        val attachment = message.attachment
        // A message with no attachment skips the chat step but still gets the event.
        if (attachment != null) {
            val first = attachment.first
            if (first != 100023
                    && first != 100024
                    && first != 100026) {
                // 非上述消息，需要显示在公屏
                addRoomChatMessage(message)
            }
        }
        chatRoomEventObservable.onNext(RoomEvent().setEvent(122).setChatRoomMessage(message))
    }
}
