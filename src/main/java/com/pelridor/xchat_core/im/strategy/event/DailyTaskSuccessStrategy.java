/*
 * Turns a daily-task-success notice into a room event: the optional silvercoin and typeStr fields
 * of the payload's "mother" object are copied into a VideoRoomMessage, which is published as event
 * 87.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

public class DailyTaskSuccessStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        // A payload without "mother" publishes nothing; inside it, each missing field is simply
        // left unset.
        if (!json.has("mother")) {
            return;
        }
        final VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
        final SafeJson jMother = json.getJsonOrNull("mother");
        if (jMother.has("silvercoin")) {
            videoRoomMessage.setSilvercoin(jMother.readInt("silvercoin"));
        }
        if (jMother.has("typeStr")) {
            videoRoomMessage.setTypeStr(jMother.readString("typeStr"));
        }
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(87).setChatRoomMessage(videoRoomMessage));
    }
}
