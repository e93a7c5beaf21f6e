/*
 * Parses the "pkInfo" string of an incoming event into a PkValueInfo and publishes it as room
 * event 103. The value travels inside a new VideoRoomMessage on the chat-room event observable.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.bean.PkValueInfo;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.json.JsonUtils;
import app.storage.SafeJson;

public class ReceiveRoomPkInfoStrategy implements Strategy {


    @Override
    public void dealEventAction(SafeJson event) {
        // A null event returns before anything is built, so nothing is published.
        if (event == null) return;
        VideoRoomMessage objected = new VideoRoomMessage();
        try {
            PkValueInfo pkValueInfo = null;
            if (event.has("pkInfo")) {
                // The field is read as a string and then parsed again, so pkInfo must arrive as
                // serialized JSON text, not as a nested object.
                pkValueInfo = JsonUtils.fromJson(event.readString("pkInfo"), new TypeToken<PkValueInfo>() {
                }.getType());
            }
            // A missing key or a null parse result ends the call without publishing. Any exception
            // is printed and swallowed.
            if (pkValueInfo == null) return;
            objected.setPkValueInfo(pkValueInfo);
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(103)
                    .setChatRoomMessage(objected));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
