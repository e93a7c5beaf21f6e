/*
 * Handles a member leaving the room. It always sends a member-change notice with the online count
 * and timestamp, and when a current room exists it clears that user's charm data. If the user was
 * on the mic, it takes them off through the SDK and frees their seat in the mic queue.
 */
package com.pelridor.xchat_core.im.strategy.event;

import android.util.SparseArray;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.strategy.Strategy;

import java.util.Objects;

import app.storage.SafeJson;
import app.storage.StringUtils;

public class ChatRoomMemberExitStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson safeJson) {
        // An empty uid ends the method before any notice is sent.
        String account = safeJson.readString("uid");
        if (StringUtils.isEmpty(account))
            return;
        IMChatRoomMember imChatRoomMember = new IMChatRoomMember();
        imChatRoomMember.setAccount(account);
        int onlineNum = safeJson.readInt("online_num");
        // A missing timestamp falls back to 0.
        long timestamp = safeJson.readLongOr("timestamp", 0);
        imChatRoomMember.setOnline_num(onlineNum);
        imChatRoomMember.setTimestamp(timestamp);
        // The leave notice is sent before the room check, so it goes out even when no current room
        // is set.
        IMNetEaseManager.get().noticeRoomMemberChange(false, account, imChatRoomMember);

        // Without a current room there are no seats or charm data to clean up.
        if (AvRoomDataManager.get().getCurrentRoomInfo() == null) {
            return;
        }
        AvRoomDataManager.get().clearRoomCharmInfo(account);

        // 处理用户下麦
        if (AvRoomDataManager.get().isOnMic(Long.parseLong(account))) {
            LogUtil.d("nim_sdk", "chatRoomMemberExit" + account);
            // The seat index comes from getMicPosition for the same uid.
            IMNetEaseManager.get().downMicroPhoneBySdk(
                    AvRoomDataManager.get().getMicPosition(Long.parseLong(account)),
                    null, false);

            // Only the first seat holding this account is cleared. Its key is the seat position
            // passed to noticeDownMic; for example, a match at key 3 sends noticeDownMic(3,
            // account).
            SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
            for (int i = 0, size = mMicQueueMemberMap.size(); i < size; i++) {
                RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
                if (roomQueueInfo.mChatRoomMember != null
                        && Objects.equals(roomQueueInfo.mChatRoomMember.getAccount(), account)) {
                    roomQueueInfo.mChatRoomMember = null;
                    LogUtil.d("remove  mChatRoomMember", "3");
                    IMNetEaseManager.get().noticeDownMic(mMicQueueMemberMap.keyAt(i), account);
                    break;
                }
            }
        }
    }
}
