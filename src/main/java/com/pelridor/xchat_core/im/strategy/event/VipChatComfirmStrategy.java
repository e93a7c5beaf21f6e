/*
 * Publishes room event 88 with a VideoRoomMessage holding the event's optional count and toUid.
 * Absent keys leave those fields at their defaults, and the event is published either way.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

public class VipChatComfirmStrategy implements Strategy{
    @Override
    public void dealEventAction(SafeJson objected) {
        VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
        if (objected.has("count")) {
            videoRoomMessage.setCount(objected.readInt("count"));
        }
        if(objected.has("toUid")) {
            videoRoomMessage.setToUid(objected.readLong("toUid"));
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(88)
                .setChatRoomMessage(videoRoomMessage));
    }
}
