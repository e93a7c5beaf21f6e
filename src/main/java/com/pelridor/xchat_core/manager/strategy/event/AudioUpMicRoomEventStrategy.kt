/*
 * Forwards every incoming message unchanged as event 131 on the strategy's event processor. There
 * is no attachment check, so subscribers get the raw message and must inspect it themselves.
 */
package com.pelridor.xchat_core.manager.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.strategy.Strategy
import defaults.StrategyDefaults
import io.reactivex.processors.PublishProcessor

class AudioUpMicRoomEventStrategy : Strategy {
    override fun dealEventAction(message: ChatRoomMessage) {
        chatRoomEventObservable.onNext(RoomEvent().setEvent(131).setChatRoomMessage(message))
    }

    override fun getChatRoomEventObservable(): PublishProcessor<RoomEvent> =
        StrategyDefaults.getChatRoomEventObservable(this)
}
