/*
 * Loads recent chat contacts for a share screen into Mavericks state as soon as the view model is
 * created. The init block calls getFriendList, and its SDK callback either runs the filtering as
 * an async execute that fills recentFriendList, or stores a Fail holding the error code or
 * exception.
 */
package com.minevo.mobile.feature.share

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModel
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact

class AppShareViewModel(initialState: AppShareState) : MavericksViewModel<AppShareState>(initialState) {

    companion object

    private val msgService = NIMClient.getService(MsgService::class.java)
    val selectedUids: MutableSet<String> = linkedSetOf()

    init {
        getFriendList()
    }

    fun getFriendList() {
        // Asks for 11 contacts but keeps at most 10 below; if two or more of the 11 are robots,
        // fewer than 10 remain.
        msgService.queryRecentContacts(11).setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(param: List<RecentContact>) {
                suspend {
                    param.filter { !NimUIKit.isRobotUid(it.contactId) }.take(10)
                        .map { RecentContactWrapper(it) }
                }.execute { copy(recentFriendList = it) }
            }

            override fun onFailed(code: Int) {
                setState { copy(recentFriendList = Fail(RuntimeException("queryRecentContacts failed: $code"))) }
            }

            override fun onException(exception: Throwable?) {
                // A null exception still yields a Fail, so the state never stays loading after
                // this callback.
                setState { copy(recentFriendList = Fail(exception ?: RuntimeException("queryRecentContacts failed"))) }
            }
        })
    }

}
