/*
 * Publishes the popup recommendation from a room notice. The handler parses the "popup" object as
 * an IMChatRoomMember and copies its type, roomUid, recommendType and gender onto a
 * VideoRoomMessage. It then publishes event 56 with that message. Any exception while reading
 * stops handling without an event. The other Strategy methods go to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;
import json.GsonUtils;

/**
 * <p> 房间推荐人气值 </p>
 */
public class RecommendPopupNoticeStrategy implements Strategy {
    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonWrapper) {
        StrategyDefaults.dealMessageDataEvent(this, message, jsonWrapper);
    }

    @Override
    public void dealEventAction(SafeJson jsonData) {
        try {
            // A null payload throws here, is caught below and produces no event.
            SafeJson popupJson = jsonData.getJson("popup");
            // Without a "popup" object the member stays null and no parse is tried.
            IMChatRoomMember popup = popupJson == null ? null : GsonUtils.parseObject(popupJson.toString(), IMChatRoomMember.class);
            VideoRoomMessage topNoticeMessage = new VideoRoomMessage();
            // The same "popup" object is read a second time as raw fields; when it is absent the
            // message keeps its default values.
            if (jsonData.has("popup")) {
                SafeJson jsonWrapper = jsonData.getJson("popup");
                int type = jsonWrapper.getInt("type");
                long roomUid = jsonWrapper.getLong("roomUid");
                int recommendType = jsonWrapper.getInt("recommendType");
                // All four fields come from inside "popup", not from the top-level payload.
                int gender = jsonWrapper.getInt("gender");
                topNoticeMessage.setRecommendType(recommendType);
                topNoticeMessage.setRoomUid(roomUid);
                topNoticeMessage.setType(type);
                topNoticeMessage.setGender(gender);
            }
            // The member can be null here, and the event is still published with it.
            topNoticeMessage.setImChatRoomMember(popup);
            // Event 56 carries the filled VideoRoomMessage to listeners on this strategy's
            // processor.
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(56).setChatRoomMessage(topNoticeMessage));
        } catch (Exception e) {
            // A parse failure or missing field only prints the stack trace, so listeners simply
            // get no event.
            e.printStackTrace();
        }
    }

    @Override
    public void dealEventAction(ChatRoomMessage roomMessage) {
        StrategyDefaults.dealMessageEvent(this, roomMessage);
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int screenOn) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, screenOn);
    }

    @Override
    public long getCurrentUid() {
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public void addRoomChatMessage(ChatRoomMessage roomMessage) {
        StrategyDefaults.addRoomChatMessage(this, roomMessage);
    }

    @Override
    public boolean isMySelf(long uid) {
        return StrategyDefaults.isMySelf(this, uid);
    }


}
