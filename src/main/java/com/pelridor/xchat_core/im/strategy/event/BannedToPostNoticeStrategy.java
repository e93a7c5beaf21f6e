/*
 * Publishes event 80 for a banned-to-post notice, carrying the optional req_data value as the
 * message option.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

public class BannedToPostNoticeStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson safeJson) {
        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();

        // Without req_data the option keeps its default value, but the event is still sent.
        if (safeJson.has("req_data"))
            chatRoomMessage.setOption(safeJson.readInt("req_data"));

        getChatRoomEventObservable()
                .onNext(new RoomEvent()
                        .setEvent(80)
                        .setChatRoomMessage(chatRoomMessage));
    }
}
