/*
 * Routes red-packet attachments from room chat messages into room events. The room id passed to
 * the constructor is checked through AvRoomDataManager.isRoomValidate, and when that returns true
 * nothing is published. Attachment first 32 handles seconds 1, 2 and 3 as events 99 and 100, and
 * first 52 becomes event 101. Each event carries the red-packet id and the original message. The
 * remaining Strategy methods delegate to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.im.RoomRedPackageFinishAttachment;
import com.pelridor.xchat_core.im.attachment.RoomLuckyBagAttachment;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

/**
 * <p> 房间红包策略 </p>
 */
public class RoomLuckyBagStrategy implements Strategy {

    /**
     * Fixed at construction and passed to isRoomValidate before any event is published.
     */
    private String roomId;

    public RoomLuckyBagStrategy(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonWrapper) {
        StrategyDefaults.dealMessageDataEvent(this, message, jsonWrapper);
    }

    @Override
    public void dealEventAction(SafeJson jsonData) {
        StrategyDefaults.dealDataEvent(this, jsonData);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {
        // Messages without an attachment are ignored.
        if (chatRoomMessage.getAttachment() == null) {
            return;
        }
        int first = chatRoomMessage.getAttachment().getFirst();
        int second = chatRoomMessage.getAttachment().getSecond();
        // First 32 expects the attachment to be a RoomLuckyBagAttachment; any other first value
        // except 52 is ignored.
        if (first == 32) {
            RoomLuckyBagAttachment roomLuckyBagAttachment = (RoomLuckyBagAttachment) chatRoomMessage.getAttachment();
            // Second 3 is added to the chat list before the room check, so it is added even when
            // the event is then suppressed.
            if (second == 1 || second == 3) {
                if (second == 3) {
                    addRoomChatMessage(chatRoomMessage);
                }
                if (AvRoomDataManager.get().isRoomValidate(roomId)) {
                    return;
                }
                // Seconds 1 and 3 both publish event 99 with the packet id.
                getChatRoomEventObservable().onNext(new RoomEvent().setEvent(99).setRedPackageId(roomLuckyBagAttachment.getRedPackId()).setChatRoomMessage(chatRoomMessage));
            } else if (second == 2) {
                if (AvRoomDataManager.get().isRoomValidate(roomId)) {
                    return;
                }
                // Second 2 publishes event 100 only when the attachment uid is the local user.
                if (isMySelf(roomLuckyBagAttachment.getUid())) {
                    getChatRoomEventObservable().onNext(new RoomEvent().setEvent(100).setRedPackageId(roomLuckyBagAttachment.getRedPackId()).setChatRoomMessage(chatRoomMessage));
                }
            }
        } else if (first == 52) {
            // First 52 runs the same room check, then expects a RoomRedPackageFinishAttachment and
            // publishes event 101 with its packet id.
            if (AvRoomDataManager.get().isRoomValidate(roomId)) {
                return;
            }
            RoomRedPackageFinishAttachment finishAttachment = (RoomRedPackageFinishAttachment) chatRoomMessage.getAttachment();
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(101).setRedPackageId(finishAttachment.getRedPackId()).setChatRoomMessage(chatRoomMessage));
        }
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int screenOn) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, screenOn);
    }

    @Override
    public long getCurrentUid() {
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public void addRoomChatMessage(ChatRoomMessage roomMessage) {
        StrategyDefaults.addRoomChatMessage(this, roomMessage);
    }

    @Override
    public boolean isMySelf(long uid) {
        return StrategyDefaults.isMySelf(this, uid);
    }
}
