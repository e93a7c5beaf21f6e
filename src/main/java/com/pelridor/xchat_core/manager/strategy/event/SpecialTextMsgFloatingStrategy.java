/*
 * Forwards a chat-room message unchanged as event 113 on the room event observable, but only when
 * it has an attachment. A message without an attachment is ignored and no event is sent.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;

public class SpecialTextMsgFloatingStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage message) {

        if (message.getAttachment() == null) {
            return;
        }

        RoomEvent roomEvent = new RoomEvent();
        roomEvent.setEvent(113);
        roomEvent.setChatRoomMessage(message);
        getChatRoomEventObservable().onNext(roomEvent);

    }
}
