/*
 * Turns an empty-mic reminder push into a VideoRoomMessage carrying the optional recordId and
 * countDown values. It then records a statistics hit and publishes the message on the room event
 * stream with event code 71. Unlike the handlers that check for a wrapper key, this one publishes
 * on every call, even when the JSON holds neither field. The remaining overloads delegate to
 * StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_core.statistic.StatisticManager;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

/**
 * 空麦提醒
 */

public class EmptyRoomNoticeStrategy implements Strategy {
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
        VideoRoomMessage chatRoomMessage = new VideoRoomMessage();
        // A missing key leaves its setter uncalled. For {"countDown":30} only countDown becomes
        // 30, and recordId keeps the message's initial value.
        if (jsonObject.has("recordId")){
            chatRoomMessage.setRecordId(jsonObject.optLong("recordId"));
        }
        if (jsonObject.has("countDown")){
            chatRoomMessage.setCountDown(jsonObject.optInt("countDown"));
        }
        // statistics report
        StatisticManager.get().sendStatisticsReport("empty_micro_room_event");
        // The statistics report is sent before publishing, so it is counted once per handled push
        // whatever the subscribers then do.
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(71)
                .setChatRoomMessage(chatRoomMessage));
    }
}
