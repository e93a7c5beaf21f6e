/*
 * Turns a wait-queue notice payload into a VideoRoomMessage and publishes it on the room event
 * stream as event 51. The payload carries the waiting and total counts for men and women, the room
 * owner uid and a type.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.bean.WaitQueuePersonInfo;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

/**
 * 多方连麦申请等待状态列表
 */
public class ApplyWaitQueueNoticeStrategy implements Strategy {

    /**
     * Builds a WaitQueuePersonInfo from four counts, wraps it with roomUid and type, then emits
     * it. If any read throws, the exception is printed and no event is emitted.
     */
    @Override
    public void dealEventAction(SafeJson data) {
        try {
            // The arguments must follow the constructor order: waiting men, waiting women, total
            // men, total women.
            WaitQueuePersonInfo waitQueuePersonInfo = new WaitQueuePersonInfo(
                    data.readInt("manWaitQueueNum"),
                    data.readInt("womenWaitQueueNum"),
                    data.readInt("totalManNum"),
                    data.readInt("totalWomenNum")
            );
            long roomUid = data.readLong("roomUid");
            int type = data.readInt("type");
            VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
            videoRoomMessage.setRoomUid(roomUid);
            videoRoomMessage.setWaitQueuePersonInfo(waitQueuePersonInfo);
            videoRoomMessage.setType(type);
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(51)
                    .setChatRoomMessage(videoRoomMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
