/*
 * Publishes RoomEvent 80 with a fresh ChatRoomMessage, copying "req_data" into its option when
 * that key is present.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

public class BannedToPostNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson jsonWrapper) {
        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
        // Without "req_data", the option keeps whatever default ChatRoomMessage gives it.
        if (jsonWrapper.has("req_data")) {
            chatRoomMessage.setOption(jsonWrapper.getInt("req_data"));
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(80)
                .setChatRoomMessage(chatRoomMessage));
    }
}
