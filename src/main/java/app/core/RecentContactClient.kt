package app.core

import com.pelridor.xchat_framework.coremanager.CoreView

/**
 * Receives, through CoreManager, the news that the friend list behind the recent contacts changed.
 */
interface RecentContactClient : CoreView {
    fun onNotifyFriendRecentList()
}
