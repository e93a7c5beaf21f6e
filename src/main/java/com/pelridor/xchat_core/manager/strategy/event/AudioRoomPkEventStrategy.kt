package com.pelridor.xchat_core.manager.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.strategy.Strategy

class AudioRoomPkEventStrategy : Strategy {
    override fun dealCommonEventAction(message: ChatRoomMessage, roomEvent: Int) {
        super.dealCommonEventAction(message, roomEvent)
        // Runs the base handling first, then forwards the caller-chosen event id with the message.
        chatRoomEventObservable.onNext(RoomEvent().setEvent(roomEvent).setChatRoomMessage(message))
    }
}
