/*
 * Builds MicMemberInfo objects for microphone seats. createMicMemberInfo fills only nick, avatar
 * and uid. createQueueMicMemberInfo also marks the room owner and sets the seat position. It adds
 * PK details from shared room state when those details apply.
 */
package app.room.mic

import com.pelridor.xchat_core.bean.MicMemberInfo
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.PkStateManager

fun createMicMemberInfo(targetUid: Long,
                        nick: String,
                        avatar: String): MicMemberInfo {
    val micMemberInfo = MicMemberInfo()
    micMemberInfo.nick = nick
    micMemberInfo.avatar = avatar
    micMemberInfo.uid = targetUid
    return micMemberInfo
}

fun createQueueMicMemberInfo(account: String,
                             nick: String,
                             avatar: String,
                             position: Int,
                             value: RoomQueueInfo): MicMemberInfo {
    val micMemberInfo = MicMemberInfo()
    if (AvRoomDataManager.get().isRoomOwner(account)) {
        micMemberInfo.isRoomOwner = true
    }
    micMemberInfo.nick = nick
    micMemberInfo.avatar = avatar
    micMemberInfo.micPosition = position
    // toLong throws NumberFormatException if account is not a numeric string.
    micMemberInfo.uid = account.toLong()

    val pkHost = AvRoomDataManager.get().mPkHost
    val mRoomMicInfo = value.mRoomMicInfo

    // PK fields are set only when there is a PK host, the queue entry carries mic info, and PK is
    // open. Otherwise they keep their defaults.
    if (null != pkHost && null != mRoomMicInfo && PkStateManager.isOpen) {
        micMemberInfo.pkMicPosition = mRoomMicInfo.micNumber
        // The host uid is turned into a string before comparing, so uid 42 matches account "42".
        micMemberInfo.isHost = "${pkHost.uid}" == account
        // A blue camp gives 2. Every other camp gives 1.
        micMemberInfo.pkCampType = if (mRoomMicInfo.isBlueCamp) 2 else 1
    }

    return micMemberInfo
}
