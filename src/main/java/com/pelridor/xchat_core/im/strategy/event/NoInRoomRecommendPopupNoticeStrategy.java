/*
 * Handles the not-in-room recommendation popup: the "popup" object is both parsed whole into an
 * IMChatRoomMember and read for type, roomUid, recommendType and gender, and a VideoRoomMessage
 * carrying all of it is published as event 73.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class NoInRoomRecommendPopupNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        try {
            // The whole popup is parsed as the member before the has("popup") check; a missing popup
            // leaves the member null, and a parse failure here skips event 73 entirely.
            SafeJson popup = json.getJsonOrNull("popup");
            IMChatRoomMember imChatRoomMember = popup == null ? null : JsonUtils.fromJsonClass(popup.toString(), IMChatRoomMember.class);
            VideoRoomMessage chatRoomMessage = new VideoRoomMessage();
            // Without "popup" the four fields stay unset and the member is null, yet the event is
            // still published.
            if (json.has("popup")) {
                int type;
                long roomUid;
                int gender;
                int recommendType;
                SafeJson popupJson = json.getJsonOrNull("popup");
                type = popupJson.readInt("type");
                roomUid = popupJson.readLong("roomUid");

                recommendType = popupJson.readInt("recommendType");
                gender = popupJson.readInt("gender");

                // Values are copied unchecked, so listeners receive whatever numbers the payload
                // held.
                chatRoomMessage.setRecommendType(recommendType);
                chatRoomMessage.setRoomUid(roomUid);
                chatRoomMessage.setType(type);
                chatRoomMessage.setGender(gender);
            }
            chatRoomMessage.setImChatRoomMember(imChatRoomMember);
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(73).setChatRoomMessage(chatRoomMessage));

        } catch (Exception e) {
            // Errors are printed and swallowed, so any failure before the publish call suppresses
            // the event.
            e.printStackTrace();
        }
    }
}
