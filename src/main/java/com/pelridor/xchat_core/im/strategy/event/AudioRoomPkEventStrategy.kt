/*
 * Forwards PK messages. After the base common handling, it emits a room event with the code passed
 * in and attaches the message.
 */
package com.pelridor.xchat_core.im.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.strategy.Strategy

class AudioRoomPkEventStrategy : Strategy {

    override fun dealCommonEventAction(message: ChatRoomMessage, roomEvent: Int) {
        super.dealCommonEventAction(message, roomEvent)
        chatRoomEventObservable.onNext(RoomEvent().setEvent(roomEvent).setChatRoomMessage(message))
    }
}
