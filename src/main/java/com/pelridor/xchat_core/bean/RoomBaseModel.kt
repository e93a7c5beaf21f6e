/*
 * Builds the online member list for a room from IM chat room members. It first collects the
 * accounts in AvRoomDataManager's mic queue. Members on that queue are flagged, or skipped when
 * filterOnMic is set. Entries from oldList whose accounts are absent from the new members go to
 * the front, and oldList itself is shrunk in place. Finally the list is ordered with the owner
 * first, then admins.
 */
package com.pelridor.xchat_core.bean

import com.qiniu.android.utils.LogUtil
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.repository.RoomBaseModel
import util.CollectionUtils
import java.util.Collections

fun RoomBaseModel.memberToOnlineMember(imChatRoomMembers: List<IMChatRoomMember>, filterOnMic: Boolean, oldList: List<OnlineChatMember>): List<OnlineChatMember> {
    val newAccounts = imChatRoomMembers.joinToString { it.account }
    val oldAccounts = oldList.joinToString { "${it.chatRoomMember?.account}" }
    // This check only logs and does not affect the result.
    if (oldList.filter { it.chatRoomMember != null }.isEmpty() || newAccounts == oldAccounts) {
        LogUtil.d("RoomBaseModel", "memberToOnlineMember are same.")
    }

    val mMicListAccounts = HashSet<String>()
    val mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap
    for (i in 0 until mMicQueueMemberMap.size()) {
        mMicQueueMemberMap.valueAt(i).mChatRoomMember?.let {
            // Throws if a mic-queue member has a null account.
            mMicListAccounts.add(it.account!!)
        }
    }

    val newListAccounts = HashSet<String>()
    val onlineChatMembers = ArrayList<OnlineChatMember>()
    for (member in imChatRoomMembers) {
        val account = member.account
        val isOnMicro = mMicListAccounts.contains(account)
        // The account is recorded before the filter check. A member skipped for being on mic
        // therefore still counts as present, and its old entry is dropped.
        newListAccounts.add(account!!)
        if (isOnMicro && filterOnMic) continue
        val onlineChatMember = OnlineChatMember(member,
                isOnMicro,
                member.isIs_manager, AvRoomDataManager.get().isRoomOwner(account))
        onlineChatMembers.add(onlineChatMember)
    }
    if (!CollectionUtils.isEmpty(oldList)) {
        val subList = ArrayList<OnlineChatMember>()
        // Example: old [A,B] and new [B,C] give subList [B]. oldList becomes [A], and the list
        // reads [A,B,C] before sorting.
        for (oldMember in oldList) {
            if (oldMember.chatRoomMember?.account in newListAccounts) {
                subList.add(oldMember)
            }
        }
        LogUtil.d("RoomBaseModel", "oldList count: ${oldList.size}")
        (oldList as MutableList).removeAll(subList)
        // Old members missing from the new list are kept at the front
        onlineChatMembers.addAll(0, oldList)
    }
    LogUtil.d("RoomBaseModel", "onlineChatMembers count: ${onlineChatMembers.size}")

    // Collections.sort is stable, so entries that compare equal keep the order built above.
    Collections.sort(onlineChatMembers) { o1, o2 ->
        when {
            o1.isRoomOwner != o2.isRoomOwner -> if (o1.isRoomOwner) -1 else 1
            o1.isAdmin != o2.isAdmin -> if (o1.isAdmin) -1 else 1
            else -> 0 //不是房主，不是管理员的基于时间节点顺序排序
        }
    }
    return onlineChatMembers
}
