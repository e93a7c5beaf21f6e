/*
 * Turns the "popup" object of an event into room event 56. The whole popup is mapped onto an
 * IMChatRoomMember, and its type, roomUid, recommendType and gender are copied onto a
 * VideoRoomMessage. When popup is absent the event is still published, with a null member and
 * default fields.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.json.JsonUtils;
import app.storage.SafeJson;

/**
 * 推荐弹窗通知
 */
public class RecommendPopupNoticeStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson event) {
        // Any exception, including one from a null event, is printed and the event is dropped
        // without publishing.
        try {
            SafeJson receiveJson = event.getJsonOrNull("popup");
            // The same popup object feeds both the member mapping here and the field reads below.
            IMChatRoomMember member = receiveJson == null ? null
                    : JsonUtils.fromJsonClass(receiveJson.toString(), IMChatRoomMember.class);
            VideoRoomMessage objected = new VideoRoomMessage();
            if (event.has("popup")) {
                SafeJson popup = event.getJsonOrNull("popup");
                int type = popup.readInt("type");
                long roomUid = popup.readLong("roomUid");
                int recommendType = popup.readInt("recommendType");
                //添加性别字段
                int gender = popup.readInt("gender");

                objected.setRecommendType(recommendType);
                objected.setRoomUid(roomUid);
                objected.setType(type);
                objected.setGender(gender);
            }
            // The member is set outside the has("popup") branch, so it is null whenever popup was
            // missing.
            objected.setImChatRoomMember(member);
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(56)
                    .setChatRoomMessage(objected));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
