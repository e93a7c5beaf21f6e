/*
 * Handles mic-queue messages by the attachment's second code. Codes 81 (invite) and 82 (kick) are
 * acted on only when the attachment's uid equals the logged-in user. An invite publishes event 5
 * and, in audio rooms with a free seat, first asks the server to seat the user. A kick publishes
 * event 4 with the user's seat taken from AvRoomDataManager. Codes 153 to 156 go to
 * IMNetEaseManager's message list, and other codes are ignored.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.ReUsedSocketManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.im.IMProCallBack;
import com.pelridor.xchat_framework.im.IMReportBean;
import app.storage.SafeJson;

import java.util.Objects;

/**
 * 文件描述：表示麦序消息的一个类型
 */
public class WithMicQueueMessageStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson ext) {
        // The attachment must be a RoomQueueMsgAttachment: another type makes this cast throw, and
        // a null attachment throws at the first getSecond call.
        RoomQueueMsgAttachment attachment = (RoomQueueMsgAttachment) message.getAttachment();
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        //邀请上麦
        if (attachment.getSecond() == 81) {
            //被邀请者，是否为自己
            if (Objects.equals(attachment.uid, String.valueOf(uid))) {
                noticeInviteUpMic(attachment.micPosition, attachment.uid);
            }
        } else if (attachment.getSecond() == 82) {//踢下麦
            if (Objects.equals(attachment.uid, String.valueOf(uid))) {
                // The seat to report is looked up from local queue state, not taken from the
                // attachment.
                int micPosition = AvRoomDataManager.get().getMicPosition(uid);
                noticeKickDownMic(micPosition);
            }
        } else if (attachment.getSecond() == 154 || attachment.getSecond() == 153
                || attachment.getSecond() == 155 || attachment.getSecond() == 156) {
            IMNetEaseManager.get().addMessages(message);
        }

    }

    /**
     * 是否可以上麦
     *
     * @param micPosition 麦位
     */
    private boolean isMeCanUpMic(int micPosition) {
        // A seat is free only if it is in mMicQueueMemberMap, has mic info and has no member; seat
        // -1 also requires the current user to be room owner. Example: seat 2 with mRoomMicInfo
        // set and mChatRoomMember null gives true.
        RoomQueueInfo info = AvRoomDataManager.get().mMicQueueMemberMap.get(micPosition);
        if (info == null || info.mRoomMicInfo == null) {
            return false;
        }

        IMChatRoomMember mChatRoomMember = info.mChatRoomMember;
        if (micPosition == -1) {
            if (!AvRoomDataManager.get().isRoomOwner()) {
                return false;
            }
        }
        return mChatRoomMember == null ? true : false;
    }

    /**
     * 通知邀请上麦
     *
     * @param micPosition 麦位
     * @param account     uid
     */
    private void noticeInviteUpMic(int micPosition, String account) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Seating is tried only in audio rooms; event 5 is published afterwards whatever the room
        // type or seat state.
        if (currentRoomInfo != null && RoomInfo.isAudioRoom(currentRoomInfo.getType())) {
            noticeUserInviteUpMicro(micPosition, currentRoomInfo);
        }
        RoomEvent roomEvent = new RoomEvent();
        roomEvent.setEvent(5);
        roomEvent.setAccount(account);
        roomEvent.setMicPosition(micPosition);
        getChatRoomEventObservable().onNext(roomEvent);
    }

    /**
     * 被踢下麦
     *
     * @param micPosition 麦位
     */
    private void noticeKickDownMic(int micPosition) {
        RoomEvent roomEvent = new RoomEvent();
        roomEvent.setEvent(4);
        roomEvent.setMicPosition(micPosition);
        getChatRoomEventObservable().onNext(roomEvent);
    }

    /**
     * 通知用户直接上麦
     *
     * @param micPosition 麦位
     * @param roomInfo    房间信息
     */
    private void noticeUserInviteUpMicro(int micPosition, RoomInfo roomInfo) {
        if (isMeCanUpMic(micPosition)) {
            //不用默认打开麦克风了
            AvRoomDataManager.get().mIsNeedOpenMic = false;
            // Both callbacks are empty, so nothing here reacts to the server's answer.
            ReUsedSocketManager.get().updateQueue(String.valueOf(roomInfo.getRoomId()),
                    micPosition, CoreManager.getCore(IAuthCore.class).getCurrentUid(), new IMProCallBack() {
                        @Override
                        public void onSuccessPro(IMReportBean responseInfo) {

                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
        }
    }
}
