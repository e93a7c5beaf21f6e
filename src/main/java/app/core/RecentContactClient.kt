package app.core

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.pelridor.xchat_framework.coremanager.CoreView

/**
 * Receives, through CoreManager, the news that the friend list behind the recent contacts changed,
 * or that a recent contact was deleted from another list.
 */
interface RecentContactClient : CoreView {
    fun onNotifyFriendRecentList()

    fun onNotifyRecentList(recentContact: RecentContact)
}
