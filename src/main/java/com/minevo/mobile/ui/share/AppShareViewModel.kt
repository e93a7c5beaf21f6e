/*
 * Loads the user's recent contacts from the NIM message service as soon as the view model is
 * created and publishes them into Mavericks state as friendList. On success, robot accounts are
 * filtered out, at most ten remain, and each becomes a SelectableFriend. A failure code or
 * exception is stored as Fail.
 */
package com.minevo.mobile.ui.share

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModel
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact

class AppShareViewModel(initialState: ShareState) : MavericksViewModel<ShareState>(initialState) {

    private val msgService = NIMClient.getService(MsgService::class.java)
    /**
     * Insertion-ordered, so ids come back in the order they were added, and an id added twice is
     * held once.
     */
    private val selectedIds = linkedSetOf<String>()

    init {
        getFriendList()
    }

    fun getFriendList() {
        // Asks for 11 contacts but keeps at most 10 after robots are removed: one robot among 11
        // leaves exactly 10, while no robots means the 11th is dropped.
        msgService.queryRecentContacts(11)
            .setCallback(object : RequestCallback<List<RecentContact>> {

                override fun onSuccess(param: List<RecentContact>) {
                    // execute first sets friendList to Loading, then to Success with the mapped
                    // list, or to Fail if the block throws.
                    suspend {
                        param.filterNot { NimUIKit.isRobotUid(it.contactId) }
                            .take(10)
                            .map { contact ->
                                SelectableFriend(
                                    contact = contact
                                )
                            }
                    }.execute {
                        copy(friendList = it)
                    }

                }

                override fun onFailed(code: Int) {
                    setState { copy(friendList = Fail(RuntimeException("queryRecentContacts failed: $code"))) }
                }

                override fun onException(exception: Throwable?) {
                    setState { copy(friendList = Fail(exception ?: RuntimeException("queryRecentContacts failed"))) }
                }
            })
    }
    /**
     * Hands out the same live set, typed read-only, not a snapshot.
     */
    fun getSelectedIds(): Set<String> = selectedIds

    companion object

}
