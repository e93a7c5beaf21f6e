/*
 * Builds a VideoRoomMessage from a waiting-queue JSON notice and publishes it as RoomEvent 51. The
 * four queue counts go into a WaitQueuePersonInfo, and roomUid and type are set on the message.
 * Any exception thrown while reading the fields or publishing is printed, and the event is then
 * dropped.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_core.room.bean.WaitQueuePersonInfo;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

public class ApplyWaitQueueNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson jsonWrapper) {
        try {
            // The constructor arguments are positional: men waiting, women waiting, total men,
            // total women.
            WaitQueuePersonInfo info =
                    new WaitQueuePersonInfo
                            (jsonWrapper.getInt("manWaitQueueNum"),
                                    jsonWrapper.getInt("womenWaitQueueNum"),
                                    jsonWrapper.getInt("totalManNum"),
                                    jsonWrapper.getInt("totalWomenNum"));
            long roomUid = jsonWrapper.getLong("roomUid");
            int type = jsonWrapper.getInt("type");
            VideoRoomMessage chatRoomMessage = new VideoRoomMessage();
            chatRoomMessage.setRoomUid(roomUid);
            chatRoomMessage.setWaitQueuePersonInfo(info);
            chatRoomMessage.setType(type);
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(51)
                    .setChatRoomMessage(chatRoomMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the processor from StrategyDefaults, so that onNext does not reach the interface
     * default, which returns null.
     */
    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }
}
