/*
 * Handles the empty-room offline notice: the optional "msg" text becomes the content of a plain
 * ChatRoomMessage, published as event 72 whether or not "msg" exists.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

/**
 * 空房间下线通知
 */

public class EmptyRoomOutLineNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        ChatRoomMessage roomMessage = new ChatRoomMessage();
        if (json.has("msg")) {
            roomMessage.setContent(json.readString("msg"));
        }
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(72).setChatRoomMessage(roomMessage));

    }
}
