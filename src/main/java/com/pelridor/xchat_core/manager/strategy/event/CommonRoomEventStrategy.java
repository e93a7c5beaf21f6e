/*
 * Configurable chat-room event handler. Two flags decide whether an incoming message is pushed to
 * the room event stream and whether it is also appended to the room chat list. Both flags are set
 * through chainable methods that return this, so a caller can configure an instance in one
 * expression and then dispatch messages through it. The JSON-bearing overloads and the uid lookups
 * pass straight to StrategyDefaults with this instance.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

/**
 * 通用聊天室事件策略，可选择是否发送事件以及是否加入聊天消息列表
 */
public class CommonRoomEventStrategy implements Strategy {

    /**
     * A fresh instance publishes events but does not store messages. Only notSendChatRoomEvent can
     * switch this flag off, and only addChatRoomMessage can switch the flag below on.
     */
    private boolean sendChatRoomEvent = true;
    private boolean addChatRoomMessage;

    public CommonRoomEventStrategy addChatRoomMessage() {
        addChatRoomMessage = true;
        return this;
    }

    @Override
    public void addRoomChatMessage(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.addRoomChatMessage(this, chatRoomMessage);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson jsonObject) {
        StrategyDefaults.dealEventAction(this, chatRoomMessage, jsonObject);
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

    public CommonRoomEventStrategy notSendChatRoomEvent() {
        sendChatRoomEvent = false;
        return this;
    }

    @Override
    public void dealEventAction(SafeJson jsonObject) {
        StrategyDefaults.dealEventAction(this, jsonObject);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {
        // Publishing comes before storing. With both flags off the call has no effect. Event code
        // 0 is fixed here, while dealCommonEventAction passes the caller's code through unchanged.
        if (sendChatRoomEvent) {
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(0)
                    .setChatRoomMessage(chatRoomMessage));
        }
        if (addChatRoomMessage) {
            addRoomChatMessage(chatRoomMessage);
        }
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int event) {
        if (sendChatRoomEvent) {
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(event)
                    .setChatRoomMessage(chatRoomMessage));
        }
        if (addChatRoomMessage) {
            addRoomChatMessage(chatRoomMessage);
        }
    }
}
