/*
 * Shows recent chat sessions from RecentContactsModel, which hands them back through
 * onRecentContactsLoaded; each contact is wrapped in a PrivateChatListItem and passed to
 * dealResponse. The filterMode and audioRoom arguments are read in onInitArguments and then passed
 * to the adapter and to the model's observe call in initiate. The first load runs in onResume once
 * per view, guarded by dataLoaded, which onDestroyView resets; onLogin and refreshOrLoadMore load
 * again. A tap opens a session, the system notice screen or an external listener, and a long press
 * opens a pin and delete menu whose delete asks for confirmation.
 */
package com.minevo.mobile.feature.message.fragment.privatechat

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.UserMsgPresenter
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.message.activity.SystemNoticeActivity
import com.minevo.mobile.feature.message.fragment.recent.RecentContactsModelCallback
import com.minevo.mobile.feature.message.fragment.recent.RecentContactsModel
import com.minevo.mobile.feature.message.fragment.recent.RecentItemClickListener
import com.minevo.mobile.extend.colorOf
import dialog.TextItem
import app.ui.view.FriendView

/**
 * 常用聊天列表
 */
@CreatePresenter(UserMsgPresenter::class)
class PrivateChatListFragment :
    BaseMvpListFragment<PrivateChatListAdapter, FriendView, UserMsgPresenter>(),
    FriendView, BaseQuickAdapter.OnItemLongClickListener, RecentContactsModelCallback {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            filterMode: Int,
            isAudioRoom: Boolean = false
        ): PrivateChatListFragment {
            return PrivateChatListFragment().apply {
                arguments = bundleOf("FILTER_MODE" to filterMode, "audio_room" to isAudioRoom)
            }
        }
    }

    /**
     * Comes from the arguments and is passed to the adapter and to the model's observe call; when
     * true, onItemLongClick shows no menu.
     */
    private var audioRoom = false

    /**
     * Comes from the arguments, defaulting to 0, and is passed to the adapter; the value 1 selects
     * the empty text for messages from strangers in onRecentContactsLoaded.
     */
    private var filterMode = 0

    /**
     * Set after the first load in onResume and cleared in onDestroyView, so each new view loads
     * once; onLogin reloads only after that first load.
     */
    private var dataLoaded = false

    /**
     * Created on first use with no lock; every use shown here is in lifecycle and click callbacks.
     */
    private val recentContactsModel: RecentContactsModel by lazy(LazyThreadSafetyMode.NONE) { RecentContactsModel() }

    /**
     * The first item is a grey tip with no action, so removeRecentContact runs only when the red
     * delete item is chosen.
     */
    private fun showDeleteConfirmDialog(recent: RecentContact) {
        val items = mutableListOf<TextItem>()
        val tips = TextItem(getString(R.string.s_15100_all_chat_history_will_be_cleared_after_deletion), null)
        tips.textColor = R.color.color_777777.colorOf()
        items.add(tips)

        val ok = TextItem(getString(R.string.s_15100_delete), {
            recentContactsModel.removeRecentContact(recent)
        })
        ok.textColor = R.color.color_FF4242.colorOf()
        items.add(ok)
        getDialogManager().showListDialog(items, getString(R.string.s_cancel))
    }

    /**
     * A robot uid, which is the system notice session, gets no menu; the pin label flips between
     * pin and unpin by asking the model whether the contact is on top.
     */
    private fun showContactMenu(recent: RecentContact, position: Int) {
        if (NimUIKit.isRobotUid(recent.contactId)) {
            return
        }
        val items = mutableListOf<TextItem>()

        val isTop = recentContactsModel.isTop(recent)
        val topText = if (isTop) R.string.s_15100_unpin else R.string.s_15100_pin
        items.add(TextItem(getString(topText), {
            recentContactsModel.toggleTop(recent)
        }))

        val deleteItem = TextItem(getString(R.string.s_15100_delete), {
            showDeleteConfirmDialog(recent)
        })
        deleteItem.textColor = R.color.color_FF4242.colorOf()
        items.add(deleteItem)
        getDialogManager().showListDialog(items, getString(R.string.s_cancel))
    }

    override fun getMaxCount(): Int {
        return filterMode
    }

    /**
     * Child-view clicks on a row are sent to onItemChildClick, which opens that contact's profile.
     */
    override fun initAdapter(): PrivateChatListAdapter {
        return PrivateChatListAdapter(filterMode).also {
            it.setOnItemChildClickListener(this)
        }
    }

    // 会话项点击处理
    private var itemClickListener: RecentItemClickListener? = null

    /**
     * The model returns the whole list in one callback, so there is no next page to fetch.
     */
    override fun enableLoadMore(): Boolean {
        return false
    }

    /**
     * onDestroyView clears this listener, so after the view is recreated it stays null until it is
     * set again.
     */
    fun setItemClickListener(onItemClickListener: RecentItemClickListener?) {
        this.itemClickListener = onItemClickListener
    }

    /**
     * A null list from the model stays null and goes on to dealResponse as null; the explicit
     * super call runs the callback interface's own body first.
     */
    override fun onRecentContactsLoaded(recentContacts: List<RecentContact>?) {
        super<RecentContactsModelCallback>.onRecentContactsLoaded(recentContacts)
        val friendList = recentContacts?.map { PrivateChatListItem(recentContact = it) }
        // Only filterMode 1 gets the "no message from strangers" empty text; every other mode uses
        // the default one.
        if (filterMode == 1) {
            dealResponse(friendList, getString(R.string.s_15100_no_message_from_strangers_currently))
        } else {
            dealResponse(friendList)
        }
    }

    override fun initClickListener() {
        mAdapter.run {
            setOnItemClickListener(this@PrivateChatListFragment)
            setOnItemLongClickListener(this@PrivateChatListFragment)
        }
    }

    /**
     * Loading is started from onResume instead, guarded by dataLoaded.
     */
    override fun initData() {
        // 禁止该方法调用
    }

    /**
     * Starts observing with the audioRoom flag; onDestroyView stops it with observe(false, this).
     */
    override fun initiate() {
        super.initiate()
        mAdapter.setAudioRoom(audioRoom)
        recentContactsModel.observe(true, this, audioRoom)
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    /**
     * Observation stops and the click listener is dropped before the base teardown; dataLoaded is
     * reset last so the next view's onResume loads again.
     */
    override fun onDestroyView() {
        recentContactsModel.observe(false, this)
        itemClickListener = null
        super.onDestroyView()
        dataLoaded = false
    }

    override fun onInitArguments(bundle: Bundle) {
        filterMode = bundle.getInt("FILTER_MODE", 0)
        audioRoom = bundle.getBoolean("audio_room", false)
    }

    /**
     * toLong throws NumberFormatException if contactId is not numeric.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // takeIf and getOrNull give null for an empty list or an out-of-range position, so stale
        // positions do nothing.
        val item = mAdapter.data.takeIf { it.isNotEmpty() }?.getOrNull(position)
        item?.recentContact?.let {
            UserInfoActivity.start(mContext, it.contactId.toLong())
        }
    }

    /**
     * Only TYPE_RECENT_CONTACT rows react, checked in this order: an external listener takes the
     * click, then a robot uid opens SystemNoticeActivity, and any other contact opens its session
     * through the model.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter.data.takeIf { it.isNotEmpty() }?.getOrNull(position)
        item?.let {
            if (it.viewType == PrivateChatListAdapter.TYPE_RECENT_CONTACT) {
                val recent = it.recentContact
                recent?.let { recentContact ->
                    // 若外部要拦截会话点击逻辑，在此处拦截回调即可
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(recentContact)
                        return
                    }
                    // 系统通知会话
                    if (NimUIKit.isRobotUid(recentContact.contactId)) {
                        SystemNoticeActivity.start(mContext)
                        return
                    }
                    recentContactsModel.openSession(mContext, recentContact)
                }
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // Long press menus are disabled in audio rooms. A shown menu consumes the long press, so
        // no click follows it.
        if (audioRoom) {
            return false
        }
        // Returns true only when a row with a contact shows the menu; empty lists, bad positions
        // and rows without a contact return false.
        val item = mAdapter.data.takeIf { it.isNotEmpty() }?.getOrNull(position)
        item?.recentContact?.let {
            showContactMenu(it, position)
            return true
        }
        return false
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo?) {
        if (!dataLoaded) {
            return
        }
        recentContactsModel.loadRecentContacts()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips loading here and loads on a later onResume while shown.
        if (!dataLoaded && !isHidden) {
            recentContactsModel.loadRecentContacts()
            dataLoaded = true
        }
    }

    /**
     * A refresh reloads the whole list from the model, since paging is off.
     */
    override fun refreshOrLoadMore() {
        recentContactsModel.loadRecentContacts()
    }
}
