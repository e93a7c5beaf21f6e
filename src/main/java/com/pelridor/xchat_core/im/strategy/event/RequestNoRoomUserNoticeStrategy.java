/*
 * Publishes room event 50 with a VideoRoomMessage built from the event. The message holds the
 * "mother" object parsed as an IMChatRoomMember, plus the type, the "roomid" string, roomUid and
 * the pullUser flag.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.json.JsonUtils;
import app.storage.SafeJson;

public class RequestNoRoomUserNoticeStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson event) {
        try {
            // If getJsonOrNull returns null, the toString call throws and the catch below drops
            // the whole event. No partially filled message is published in that case.
            IMChatRoomMember motherMember = JsonUtils.fromJsonClass(event.getJsonOrNull("mother").toString(), IMChatRoomMember.class);
            VideoRoomMessage objected = new VideoRoomMessage();
            objected.setMotherMember(motherMember);
            objected.setType(event.readInt("type"));
            // The key is "roomid" in lowercase, and its value is stored through setRoom_id.
            objected.setRoom_id(event.readString("roomid"));
            objected.setRoomUid(event.readLong("roomUid"));
            objected.setPullUser(event.readBoolean("pullUser"));
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(50)
                    .setChatRoomMessage(objected));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
