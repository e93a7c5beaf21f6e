/*
 * Handles a generic room message by publishing it on the event stream, adding it to the message
 * list, or both, as chosen by two flags. A caller sets the flags through the chained methods
 * before any message arrives.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

public class CommonRoomEventStrategy implements Strategy {

    /**
     * By default a message is only published; adding it to the list is opt-in, and publishing is
     * opt-out.
     */
    private boolean sendChatRoomEvent = true;
    private boolean addChatRoomMessage = false;

    public CommonRoomEventStrategy addChatRoomMessage() {
        addChatRoomMessage = true;
        return this;
    }

    /**
     * Combined with leaving addChatRoomMessage off, this makes both handlers do nothing.
     */
    public CommonRoomEventStrategy notSendChatRoomEvent() {
        this.sendChatRoomEvent = false;
        return this;
    }

    /**
     * The caller supplies the event type. When both flags are on, publishing happens before the
     * message is added.
     */
    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int commonEventType) {
        if (sendChatRoomEvent) {
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(commonEventType)
                    .setChatRoomMessage(chatRoomMessage));
        }
        if (addChatRoomMessage) {
            addRoomChatMessage(chatRoomMessage);
        }
    }

    /**
     * This overload has no type argument, so it always publishes event 0.
     */
    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {
        if (sendChatRoomEvent) {
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(0)
                    .setChatRoomMessage(chatRoomMessage));
        }
        if (addChatRoomMessage) {
            addRoomChatMessage(chatRoomMessage);
        }
    }
}
