/*
 * Implements Strategy for one room notice type and hands message, common-event, uid and chat-list
 * work to StrategyDefaults with this instance. Its data handler returns at once on a null payload,
 * otherwise builds a VideoRoomMessage, and publishes no RoomEvent.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

public class ReceiveRoomBombEggInfoStrategy implements Strategy {
    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonWrapper) {
        // The message-level entry goes to StrategyDefaults, passing this instance and the parsed
        // payload.
        StrategyDefaults.dealMessageDataEvent(this, message, jsonWrapper);
    }

    @Override
    public void dealEventAction(SafeJson jsonData) {
        // A null payload ends handling before any message object is built.
        if (jsonData == null) {
            return;
        }
        VideoRoomMessage topNoticeMessage = new VideoRoomMessage();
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

    /**
     * Whether a uid is the local user is decided by StrategyDefaults for this instance.
     */
    @Override
    public boolean isMySelf(long uid) {
        return StrategyDefaults.isMySelf(this, uid);
    }

}
