/*
 * Publishes room event 81 with a VideoRoomMessage holding the "uid" and "type" of the event's
 * "room_info" object. Without that key, the message is published with default fields.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

/**
 * 房间类型改变通知
 */
public class RoomTypeChangeNoticeStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson event) {
        // There is no try/catch here, so a failure while reading room_info propagates to the
        // caller instead of being printed.
        VideoRoomMessage objected = new VideoRoomMessage();
        if (event.has("room_info")) {
            SafeJson room_info = event.getJsonOrNull("room_info");
            objected.setRoomUid(room_info.readLong("uid"));
            objected.setType(room_info.readInt("type"));
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(81)
                .setChatRoomMessage(objected));
    }
}
