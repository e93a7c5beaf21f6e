/*
 * Handles the empty-room notice by copying the optional recordId and countDown fields into a
 * VideoRoomMessage and publishing it as event 71.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

/**
 * 空房间通知
 */

public class EmptyRoomNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {

        VideoRoomMessage roomMessage = new VideoRoomMessage();
        // Each field is copied only when present, so the event is still published with neither
        // set.
        if (json.has("recordId")) {
            roomMessage.setRecordId(json.readLong("recordId"));
        }
        if (json.has("countDown")) {
            roomMessage.setCountDown(json.readInt("countDown"));
        }
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(71).setChatRoomMessage(roomMessage));
    }
}
