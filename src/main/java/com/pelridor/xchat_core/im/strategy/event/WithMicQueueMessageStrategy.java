/*
 * Handles mic-queue attachments by their second code. Code 81, an invite addressed to the current
 * user, publishes event 5. In audio rooms it also requests a queue update placing the user on that
 * mic. Code 82, a kick addressed to the current user, publishes event 4 with the user's current
 * mic position. Codes 153 to 156 are handed to IMNetEaseManager.addMessages. The handler reads the
 * current room, mic queue map and owner flag from AvRoomDataManager, and it clears that manager's
 * mIsNeedOpenMic flag.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;
import com.pelridor.xchat_core.im.strategy.Strategy;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Objects;

import app.storage.SafeJson;

public class WithMicQueueMessageStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson objected) {
        // The cast assumes the attachment is a RoomQueueMsgAttachment, and a mismatch throws to
        // the caller.
        RoomQueueMsgAttachment roomQueueMsgAttachment = (RoomQueueMsgAttachment) chatRoomMessage.getAttachment();
        long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();

        if (roomQueueMsgAttachment.getSecond() == 81) {
            // The attachment uid is a string, so the long current uid is converted before
            // comparing. For example, 1001 becomes "1001". Objects.equals returns false for a null
            // uid instead of throwing.
            if (Objects.equals(roomQueueMsgAttachment.uid, String.valueOf(currentUid))) {
                noticeInviteUpMic(roomQueueMsgAttachment.micPosition, roomQueueMsgAttachment.uid);
            }
        } else if (roomQueueMsgAttachment.getSecond() == 82) {
            if (Objects.equals(roomQueueMsgAttachment.uid, String.valueOf(currentUid))) {
                // The mic position comes from local queue state at the time of the kick, not from
                // the attachment.
                noticeKickDownMic(AvRoomDataManager.get().getMicPosition(currentUid));
            }
        } else if (roomQueueMsgAttachment.getSecond() == 154 ||
                roomQueueMsgAttachment.getSecond() == 153 ||
                roomQueueMsgAttachment.getSecond() == 155 ||
                roomQueueMsgAttachment.getSecond() == 156) {
            IMNetEaseManager.get().addMessages(chatRoomMessage);
        }
    }

    private void noticeInviteUpMic(int micPosition, String account) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // The queue update is attempted only in audio rooms. Event 5 is published afterwards
        // regardless of room type or the update's outcome.
        if (roomInfo != null && RoomInfo.isAudioRoom(roomInfo.getType())) {
            noticeUserInviteUpMicro(micPosition, roomInfo);
        }
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(5)
                .setAccount(account)
                .setMicPosition(micPosition));
    }

    private void noticeKickDownMic(int micPosition) {
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(4).setMicPosition(micPosition));
    }

    private void noticeUserInviteUpMicro(int position, RoomInfo roomInfo) {
        if (isMeCanUpMic(position)) {
            // The flag is cleared before the request is sent. Both callbacks are empty, so a
            // failed updateQueue is neither reported nor undoes the flag.
            AvRoomDataManager.get().mIsNeedOpenMic = false;
            ReUsedSocketManager.get().updateQueue(String.valueOf(roomInfo.getRoomId()),
                    position,
                    CoreManager.getCore(IAuthCore.class).getCurrentUid(),
                    new IMProCallBack() {
                        @Override
                        public void onSuccessPro(IMReportBean bean) {
                        }

                        @Override
                        public void onError(int code, String message) {
                        }
                    });
        }
    }

    private boolean isMeCanUpMic(int position) {
        // A seat qualifies only if it exists in the map with non-null mRoomMicInfo and no
        // mChatRoomMember. Position -1 additionally requires the current user to be room owner.
        // For example, position 2 with an empty member returns true, and position -1 for a
        // non-owner returns false.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(position);
        if (roomQueueInfo != null && roomQueueInfo.mRoomMicInfo != null) {
            IMChatRoomMember mChatRoomMember = roomQueueInfo.mChatRoomMember;
            if (position == -1) {
                if (!AvRoomDataManager.get().isRoomOwner()) {
                    return false;
                }
            }
            return mChatRoomMember == null;
        }
        return false;
    }

}
