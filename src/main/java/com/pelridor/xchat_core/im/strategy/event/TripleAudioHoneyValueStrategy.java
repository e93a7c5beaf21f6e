/*
 * When a message carries a HoneyValueAttachment, stores its honey value in AvRoomDataManager and
 * publishes room event 55 with the same value. Other messages are ignored.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.attachment.HoneyValueAttachment;
import com.pelridor.xchat_core.im.strategy.Strategy;

/**
 * 密友值
 */
public class TripleAudioHoneyValueStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage message) {
        // The instanceof test also rejects a null attachment.
        if (message.getAttachment() instanceof HoneyValueAttachment) {
            HoneyValueAttachment honeyValueAttachment = (HoneyValueAttachment) message.getAttachment();
            // The value is stored before publishing, so subscribers that read AvRoomDataManager on
            // event 55 see the new value.
            AvRoomDataManager.get().setHoneyValue(honeyValueAttachment.getHoneyValue());
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(55)
                    .setHoneyValue(honeyValueAttachment.getHoneyValue()));
        }
    }
}
