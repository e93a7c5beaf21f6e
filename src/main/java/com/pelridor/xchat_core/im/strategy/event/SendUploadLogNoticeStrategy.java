/*
 * Publishes room event 84 carrying the day value from the event's "day" field.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

public class SendUploadLogNoticeStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson event) {
        int day;
        if (event.has("day")) {
            day = event.readInt("day");
        } else {
            // A missing key yields -1. A present key is passed on as read, including 0.
            day = -1;
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(84)
                .setLogDay(day));
    }
}
