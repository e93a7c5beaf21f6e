/*
 * Applies a honey-value update when the message's attachment is a HoneyValueAttachment. The value
 * is stored in the shared AvRoomDataManager and then published as event 55. Any other attachment
 * type, or no attachment, is ignored.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.im.attachment.HoneyValueAttachment;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;

/**
 * 文件描述：魅力值处理
 */
public class TripleAudioHoneyValueStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage message) {
        if (message.getAttachment() instanceof HoneyValueAttachment) {
            HoneyValueAttachment attachment = (HoneyValueAttachment) message.getAttachment();
            // The value is stored before publishing, so a subscriber that reads AvRoomDataManager
            // while handling event 55 already sees the new value.
            AvRoomDataManager.get().setHoneyValue(attachment.getHoneyValue());

            RoomEvent roomEvent = new RoomEvent();
            roomEvent.setEvent(55);
            roomEvent.setHoneyValue(attachment.getHoneyValue());
            getChatRoomEventObservable().onNext(roomEvent);
        }
    }
}
