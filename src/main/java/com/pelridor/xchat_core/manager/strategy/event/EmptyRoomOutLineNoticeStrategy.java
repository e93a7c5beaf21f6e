/*
 * Converts an empty-mic offline reminder into a plain ChatRoomMessage whose content is the push's
 * "msg" text. It then publishes that message on the room event stream with event code 72. All
 * other overloads defer to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

/**
 * 空麦下线提醒
 */

public class EmptyRoomOutLineNoticeStrategy implements Strategy {
    @Override
    public void addRoomChatMessage(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.addRoomChatMessage(this, chatRoomMessage);
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int event) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, event);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.dealEventAction(this, chatRoomMessage);
    }

    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public long getCurrentUid() {
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public boolean isMySelf(long account) {
        return StrategyDefaults.isMySelf(this, account);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson jsonObject) {
        StrategyDefaults.dealEventAction(this, chatRoomMessage, jsonObject);
    }

    @Override
    public void dealEventAction(SafeJson jsonObject) {
        // A base ChatRoomMessage is built here, not a VideoRoomMessage, so only the content field
        // is filled.
        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
        // If "msg" is absent the content setter is skipped, but the event is still published.
        // Subscribers can therefore receive a message with no content set.
        if (jsonObject.has("msg")) {
            chatRoomMessage.setContent(jsonObject.optString("msg"));
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(72)
                .setChatRoomMessage(chatRoomMessage));
    }
}
