/*
 * Forwards a chat-room message unchanged as room event 113.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

public class SpecialTextMsgFloatingStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {

        // This is the only filter. The attachment's type and codes are not checked, so any
        // attached message is forwarded.
        if (chatRoomMessage.getAttachment() == null) {
            return;
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(113)
                .setChatRoomMessage(chatRoomMessage));
    }

}
