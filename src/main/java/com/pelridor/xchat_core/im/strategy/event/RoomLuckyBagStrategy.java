/*
 * Routes lucky-bag and red-package attachments to room events, each carrying the red package id.
 * First code 32 with second 1 or 3 gives event 99. First 32 with second 2 gives event 100, but
 * only when the attachment uid passes isMySelf. First 52 gives event 101. Before any publish,
 * AvRoomDataManager.isRoomValidate is checked with the room id fixed at construction, and a true
 * result suppresses the event.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.attachment.RoomLuckyBagAttachment;
import com.pelridor.xchat_core.im.attachment.RoomRedPackageFinishAttachment;
import com.pelridor.xchat_core.im.strategy.Strategy;

public class RoomLuckyBagStrategy implements Strategy {

    /**
     * Set once by the constructor and used only as the argument to isRoomValidate.
     */
    private String roomId;

    public RoomLuckyBagStrategy(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {
        // A message without an attachment is ignored. Any other first/second combination also
        // falls through with no effect.
        if (chatRoomMessage.getAttachment() == null) {
            return;
        }
        int first = chatRoomMessage.getAttachment().getFirst();
        int second = chatRoomMessage.getAttachment().getSecond();
        if (first == 32) {
            // The cast assumes that every first-32 attachment is a RoomLuckyBagAttachment. With no
            // try/catch here, a ClassCastException reaches the caller.
            RoomLuckyBagAttachment attachment = (RoomLuckyBagAttachment) chatRoomMessage.getAttachment();
            if (second == 3 || second == 1) {
                // Only second 3 appends the message to the room chat. That append happens before
                // the validate check, so it still occurs when event 99 is suppressed.
                if (second == 3) {
                    addRoomChatMessage(chatRoomMessage);
                }
                if (AvRoomDataManager.get().isRoomValidate(roomId)) {
                    return;
                }
                getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(99)
                        .setRedPackageId(attachment.getRedPackId())
                        .setChatRoomMessage(chatRoomMessage));
            } else if (second == 2) {
                if (AvRoomDataManager.get().isRoomValidate(roomId)) {
                    return;
                }
                // Event 100 goes only to the user whose uid matches the attachment uid.
                if (!isMySelf(attachment.getUid())) {
                    return;
                }
                getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(100)
                        .setRedPackageId(attachment.getRedPackId())
                        .setChatRoomMessage(chatRoomMessage));
            }
        } else if (first == 52) {
            if (AvRoomDataManager.get().isRoomValidate(roomId)) {
                return;
            }
            // The cast here assumes that first-52 attachments are RoomRedPackageFinishAttachment.
            RoomRedPackageFinishAttachment attachment = (RoomRedPackageFinishAttachment) chatRoomMessage.getAttachment();
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(101)
                    .setRedPackageId(attachment.getRedPackId())
                    .setChatRoomMessage(chatRoomMessage));
        }
    }
}
