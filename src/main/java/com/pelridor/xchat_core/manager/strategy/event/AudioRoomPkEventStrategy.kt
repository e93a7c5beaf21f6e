package com.pelridor.xchat_core.manager.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.strategy.Strategy
import defaults.StrategyDefaults
import io.reactivex.processors.PublishProcessor

class AudioRoomPkEventStrategy : Strategy {
    override fun dealCommonEventAction(message: ChatRoomMessage, roomEvent: Int) {
        // The base handling emits the caller-chosen event id with the message, or only the error
        // when the message carries one.
        super.dealCommonEventAction(message, roomEvent)
    }

    override fun getChatRoomEventObservable(): PublishProcessor<RoomEvent> =
        StrategyDefaults.getChatRoomEventObservable(this)
}
