/*
 * Receives live-room gift ranking pushes but adds no logic of its own. Every Strategy method,
 * including both JSON-bearing dealEventAction overloads, is forwarded unchanged to
 * StrategyDefaults together with this instance. Any behaviour specific to ranking messages
 * therefore comes from those defaults. A change here only matters if it stops forwarding a method
 * or gives one its own body.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

/**
 * 直播间接受礼物排行榜的消息
 */

public class LiveRoomGiftRankStrategy implements Strategy {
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
        // Like every method here, it hands the helper this instance as the strategy to act for.
        StrategyDefaults.dealEventAction(this, jsonObject);
    }
}
