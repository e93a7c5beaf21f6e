package com.minevo.mobile.feature.message.fragment.recent

import android.content.Context
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.minevo.mobile.utils.ContactHelper

/**
 * Loads the recent contacts, pinned ones first and then newest first, and keeps the registered
 * callback up to date while contacts change. The callback's getMaxCount is its filter mode: 1
 * keeps only strangers.
 */
class RecentContactsModel {

    private var callback: RecentContactsModelCallback? = null

    private val recentObserver = Observer<List<RecentContact>> { loadRecentContacts() }

    private val deletedObserver = Observer<RecentContact> { loadRecentContacts() }

    private val msgService: MsgService
        get() = NIMClient.getService(MsgService::class.java)

    fun loadRecentContacts() {
        msgService.queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                val callback = callback ?: return
                val strangersOnly = callback.getMaxCount() == FILTER_STRANGERS
                callback.onRecentContactsLoaded(result
                    ?.filter { !strangersOnly || isStranger(it) }
                    ?.sortedWith(compareByDescending<RecentContact> { isTop(it) }.thenByDescending { it.time }))
            }
        })
    }

    /**
     * Registering replaces the previous callback; unregistering drops it. The list is the same
     * inside an audio room.
     */
    @JvmOverloads
    fun observe(register: Boolean, callback: RecentContactsModelCallback, audioRoom: Boolean = false) {
        this.callback = if (register) callback else null
        val observe = NIMClient.getService(MsgServiceObserve::class.java)
        observe.observeRecentContact(recentObserver, register)
        observe.observeRecentContactDeleted(deletedObserver, register)
    }

    /**
     * Deletes the contact together with its chat history.
     */
    fun removeRecentContact(recent: RecentContact) {
        msgService.deleteRecentContact(recent)
        msgService.clearChattingHistory(recent.contactId, recent.sessionType)
        loadRecentContacts()
    }

    /**
     * The lowest tag bit marks a pinned contact.
     */
    fun isTop(recent: RecentContact): Boolean = (recent.tag and STICKY_TAG) != 0L

    fun toggleTop(recent: RecentContact) {
        recent.tag = if (isTop(recent)) recent.tag and STICKY_TAG.inv() else recent.tag or STICKY_TAG
        msgService.updateRecent(recent)
        loadRecentContacts()
    }

    fun openSession(context: Context, recent: RecentContact) {
        ContactHelper.onItemClick(context, recent)
    }

    /**
     * A one-to-one contact that is neither a friend nor a system account.
     */
    private fun isStranger(recent: RecentContact): Boolean =
        recent.sessionType == SessionTypeEnum.P2P && !NimUIKit.isRobotUid(recent.contactId) &&
            !ContactHelper.isMyFriend(recent.contactId)

    private companion object {
        const val STICKY_TAG = 1L

        /**
         * The callback's filter mode that keeps only strangers.
         */
        const val FILTER_STRANGERS = 1
    }
}
