/*
 * Handles a member leaving the room. It always broadcasts the member change with the online count
 * and timestamp. When a room is current, it also clears the member's charm info and, if the member
 * holds a mic, takes that mic down and empties the matching mic queue slot.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import android.util.SparseArray;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;
import app.storage.StringUtils;

import java.util.Objects;

public class ChatRoomMemberExitStrategy implements Strategy {
    /**
     * 退出房间
     *
     * @param jsonWrapper
     */
    @Override
    public void dealEventAction(SafeJson jsonWrapper) {
        String account = jsonWrapper.getString("uid");
        // A missing or empty uid ends handling before any notice.
        if (StringUtils.isEmpty(account)) {
            return;
        }
        IMChatRoomMember imChatRoomMember = new IMChatRoomMember();
        imChatRoomMember.setAccount(account);
        int onlie_num = jsonWrapper.getInt("online_num");
        long timestamp = jsonWrapper.optLong("timestamp", 0L);
        imChatRoomMember.setOnline_num(onlie_num);
        imChatRoomMember.setTimestamp(timestamp);
        // This notice is sent even when no room is current, because it comes before the room
        // check.
        IMNetEaseManager.get().noticeRoomMemberChange(false, account, imChatRoomMember);
        //退出房间的人在麦位上，需要通知
        if(AvRoomDataManager.get().getCurrentRoomInfo() == null) {
            return;
        }
        AvRoomDataManager.get().clearRoomCharmInfo(account);
        // The uid is parsed as a long here, so a non-numeric uid throws NumberFormatException out
        // of this method.
        if (AvRoomDataManager.get().isOnMic(Long.parseLong(account))) {
            LogUtil.d("nim_sdk", "chatRoomMemberExit" + account);
            IMNetEaseManager.get().downMicroPhoneBySdk(AvRoomDataManager.get().getMicPosition(Long.parseLong(account)), null, false);
            // The scan clears only the first slot whose member account equals the uid, then
            // notices that slot key; Objects.equals tolerates a null account.
            SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
            final int size = mMicQueueMemberMap.size();
            for (int i = 0; i < size; i++) {
                RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
                if (roomQueueInfo.mChatRoomMember != null && Objects.equals(roomQueueInfo.mChatRoomMember.getAccount(), account)) {
                    roomQueueInfo.mChatRoomMember = null;
                    LogUtil.d("remove  mChatRoomMember", "3");
                    IMNetEaseManager.get().noticeDownMic(mMicQueueMemberMap.keyAt(i), account);
                    break;
                }
            }

        }
    }
}
