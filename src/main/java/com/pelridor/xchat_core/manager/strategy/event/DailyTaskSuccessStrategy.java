/*
 * Handles a task-completion push. It pulls an optional nested "mother" object out of the JSON,
 * copies its silvercoin and typeStr values into a new VideoRoomMessage, and publishes that message
 * on the room event stream with event code 87. Every other overload passes through to
 * StrategyDefaults, so only the JSON-only dealEventAction has logic of its own.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

public class DailyTaskSuccessStrategy implements Strategy {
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
        // Without a "mother" key nothing is built or published, and the push is ignored.
        if (jsonObject.has("mother")) {
            VideoRoomMessage chatRoomMessage = new VideoRoomMessage();
            SafeJson jsonObject1 = jsonObject.optJSONObject("mother");
            // Each field is copied only when its key is present. A "mother" object of
            // {"silvercoin":5} gives a message with silvercoin 5 and typeStr left at the message's
            // initial value.
            if (jsonObject1.has("silvercoin")) {
                chatRoomMessage.setSilvercoin(jsonObject1.optInt("silvercoin"));
            }
            if (jsonObject1.has("typeStr")) {
                chatRoomMessage.setTypeStr(jsonObject1.optString("typeStr"));
            }
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(87)
                    .setChatRoomMessage(chatRoomMessage));
        }
    }
}
