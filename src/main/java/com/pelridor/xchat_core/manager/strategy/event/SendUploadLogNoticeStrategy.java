/*
 * Publishes event 84 carrying the log day from the payload. When day is absent, the event is still
 * published with the default -1.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

public class SendUploadLogNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson ext) {
        int day = -1;
        if (ext.has("day")) {
            day = ext.getInt("day");
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(84)
                .setLogDay(day)
        );

    }
}
