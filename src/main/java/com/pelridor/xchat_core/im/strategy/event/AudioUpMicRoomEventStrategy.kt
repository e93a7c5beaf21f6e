/*
 * Emits room event 131 with the message attached for every message it receives, without checking
 * the attachment type.
 */
package com.pelridor.xchat_core.im.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.strategy.Strategy

/**
 * 语音房上麦的房间事件处理策略。
 */
class AudioUpMicRoomEventStrategy : Strategy {

    override fun dealEventAction(message: ChatRoomMessage) {
        chatRoomEventObservable.onNext(RoomEvent().setEvent(131).setChatRoomMessage(message))
    }
}
