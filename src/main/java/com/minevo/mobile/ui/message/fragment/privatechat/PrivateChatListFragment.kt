/*
 * Shows the user's recent conversations, optionally preceded by a visitor entry and a thumb entry,
 * and routes taps and long presses on those rows. RecentContactsModel loads the contacts and
 * reports them through onRecentContactsResult. That method builds the rows while mapping a
 * visitor-records request and hands them to dealResponse on the main thread. The bundle arguments
 * set filterMode and audioRoom, which decide the extra rows, the long-press menu and the adapter
 * mode. Observers are registered in initiate and removed in onDestroyView, and loading starts from
 * initData, refreshOrLoadMore and the login callback.
 */
package com.minevo.mobile.ui.message.fragment.privatechat

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.nim.uinfo.UserInfoHelper
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.presenter.msg.UserMsgPresenter
import com.minevo.mobile.ui.message.activity.ThumbListActivity
import com.minevo.mobile.ui.message.fragment.recent.RecentContactsListener
import com.minevo.mobile.ui.message.fragment.recent.RecentContactsModel
import com.minevo.mobile.ui.message.fragment.recent.RecentItemClickListener
import com.minevo.mobile.ui.visitorrecordlist.VisitorRecordListActivity
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.R
import messageview.MessageView
import visitor.VisitorPreloadModel
import io.reactivex.rxkotlin.addTo

@CreatePresenter(UserMsgPresenter::class)
class PrivateChatListFragment :
    BaseMvpListFragment<PrivateChatListAdapter, MessageView, UserMsgPresenter>(),
    MessageView,
    BaseQuickAdapter.OnItemLongClickListener,
    RecentContactsListener {
    /**
     * Defaults to 0. Only when it is 0 does onRecentContactsResult put the visitor and thumb rows
     * before the conversations.
     */
    private var filterMode: Int = 0
    private var onItemClickListener: RecentItemClickListener? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     */
    private val recentContactsModel by lazy(LazyThreadSafetyMode.NONE) { RecentContactsModel() }
    /**
     * When true, the visitor and thumb rows are hidden and long presses are not consumed. The flag
     * is also passed to the adapter and to observer registration.
     */
    private var audioRoom: Boolean = false

    companion object {

        @JvmStatic
        @JvmOverloads
        fun newInstance(filterMode: Int, audioRoom: Boolean = false): PrivateChatListFragment {
            val fragment = PrivateChatListFragment()
            val arg = Bundle()
            arg.putInt("FILTER_MODE", filterMode)
            arg.putBoolean("audio_room", audioRoom)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * While a listener is set, taps on conversations go to it instead of opening the session.
     * onDestroyView clears it.
     */
    fun setOnItemClickListener(onItemClickListener: RecentItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun currentFilterMode(): Int = filterMode

    override fun initAdapter(): PrivateChatListAdapter {
        return PrivateChatListAdapter()
    }

    /**
     * With load-more off, each load replaces the whole list.
     */
    override fun enableLoadMore(): Boolean {
        return false
    }

    override fun initClickListener() {
        mAdapter.onItemClickListener = this
        mAdapter.onItemLongClickListener = this
    }

    /**
     * The result arrives later through onRecentContactsResult, not as a return value.
     */
    override fun initData() {
        recentContactsModel.loadRecentContacts()
    }

    override fun initiate() {
        super.initiate()
        mAdapter.setAudioRoom(audioRoom)
        // Registers this fragment as the listener. onDestroyView undoes this with false and the
        // same instance.
        recentContactsModel.registerObservers(true, this, audioRoom)
    }

    override fun onDestroyView() {
        // Runs before super so the model is detached while the fragment can still reach it.
        recentContactsModel.registerObservers(false, this)
        onItemClickListener = null
        super.onDestroyView()
    }

    /**
     * Missing keys fall back to filterMode 0 and audioRoom false, the same defaults newInstance
     * would write.
     */
    override fun onInitArguments(bundle: Bundle) {
        // 参数1：所需的 key
        // 参数2：解析不到时的默认值
        filterMode = bundle.getInt("FILTER_MODE", 0)
        audioRoom = bundle.getBoolean("audio_room", false)
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    /**
     * Indexes are checked against the adapter data: with 3 rows, position 3 returns. Visitor and
     * thumb rows are routed by itemType. Other rows go to the external listener if one is set,
     * otherwise to openSession. A row without a contact does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val entries = (mAdapter as PrivateChatListAdapter).data
        if (entries.isNullOrEmpty() || position < 0 || position >= entries.size) return
        val item = entries[position] ?: return
        when (item.itemType) {
            PrivateChatListAdapter.VISITOR_VIEW_TYPE -> openVisitorRecords()
            PrivateChatListAdapter.THUMB_VIEW_TYPE -> openThumbList()
            else -> {
                val contact = item.recentContact
                if (contact != null && onItemClickListener != null) {
                    onItemClickListener?.onItemClick(contact)
                } else if (contact != null) {
                    recentContactsModel.openSession(mContext, contact)
                }
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // Returning false leaves the long press unconsumed in audio room mode.
        if (audioRoom) return false

        val entries = (mAdapter as PrivateChatListAdapter).data
        if (entries.isNullOrEmpty() || position < 0 || position >= entries.size) return false
        // A row without a contact returns false, so no menu appears for it.
        val contact = entries[position]?.recentContact ?: return false
        showRecentContactMenu(contact, position)
        // The long press is reported as consumed once the menu is shown.
        return true
    }

    private fun openThumbList() {
        // Nothing opens until the presenter has current user info.
        if (mvpPresenter?.getCurrentUserInfo() == null) return
        ThumbListActivity.start(
            requireContext(),
            2
        )
    }

    private fun openVisitorRecords() {
        // The current user info is needed both as a guard and to build the VisitorPreloadModel.
        val currentVisitorUser = mvpPresenter?.getCurrentUserInfo() ?: return
        startActivity(
            VisitorRecordListActivity.newIntent(
                requireContext(), VisitorPreloadModel.from(currentVisitorUser)
            )
        )
    }

    /**
     * Example: with filterMode 0, no audio room, a cached VIP level 3 user and 2 contacts,
     * onComplete shows 4 rows: visitor, thumb, contact, contact. If the visitor request fails,
     * only the 2 conversation rows are shown. If data is null, onError passes null to
     * dealResponse. onNext only logs.
     */
    override fun onRecentContactsResult(data: List<RecentContact>?) {
        super<RecentContactsListener>.onRecentContactsResult(data)
        //  构建数据的陈列顺序
        val adapterData = ArrayList<ChatListItem>()
        // Display order: visitor entry, then thumb entry, then conversations in the order they
        // arrive. The entries go into adapterData inside the mapping step, and the list is handed
        // to dealResponse in onComplete, or with only the conversations in onError.
        UserService.instance.getUserVisitorRecords(1, 3).map {

            // 1、 如果当前用的是的是私聊，也就是人脉列表，显示访客数量以及别人喜欢自己的头像战士
            if (filterMode == 0) {
                // 1.1、做访客入口的数据映射
                if (!audioRoom) {
                    // The visitor row is built from the data field of the visitor-records
                    // response.
                    adapterData.add(
                        ChatListItem(
                            null,
                            RecentContactsHelper.createVisitorItem(it.data),
                            itemType = PrivateChatListAdapter.VISITOR_VIEW_TYPE
                        )
                    )
                }

                // 1.2、做 thumb 用户列表的映射（该逻辑只针对 vip3 的用户开放）
                val currentUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                // The thumb row also needs a cached login user. A null user skips it without
                // error.
                if (currentUserInfo != null && currentUserInfo.isVipLevel3 && !audioRoom) {
                    adapterData.add(
                        ChatListItem(
                            null,
                            thumbEntry = VisitorEntryHelper.create(),
                            itemType = PrivateChatListAdapter.THUMB_VIEW_TYPE
                        )
                    )
                }
            }

            //1.3、 遍历会话列表的数据
            data?.forEach { contact ->
                adapterData.add(ChatListItem(contact))
            }

            //2.0、返回要显示在 ui的列表数据
            adapterData
        }.observeOnMainThread(onNext = {
            LogUtil.d(it.toString())
        }, onError = {
            LogUtil.d(it.toString())
            dealResponse(data?.map { contact -> ChatListItem(contact) })
        }, onComplete = {
            dealResponse(adapterData)
        }).addTo(compositeDisposable)

    }

    /**
     * The menu offers delete and a pin toggle. The toggle label comes from isTop when the menu
     * opens, so a pinned chat shows the clear-sticky text.
     */
    private fun showRecentContactMenu(msg: RecentContact, position: Int) {
        val alertDialog = CustomAlertDialog(mContext)
        alertDialog.setTitle(UserInfoHelper.getUserTitleName(msg.contactId, msg.sessionType))
        alertDialog.addItem(this.getString(R.string.main_msg_list_delete_chatting)) {
            recentContactsModel.deleteRecent(msg)
        }
        val operationText = this.getString(
            if (recentContactsModel.isTop(msg)) R.string.main_msg_list_clear_sticky_on_top
            else R.string.main_msg_list_sticky_on_top
        )
        alertDialog.addItem(operationText) {
            recentContactsModel.toggleTop(msg)
        }

        alertDialog.show()
    }

    /**
     * Invoked through the CoreClient annotation for IAuthClient. It reloads the contacts after a
     * login.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo?) {
        recentContactsModel.loadRecentContacts()
    }


    /**
     * Pull-to-refresh reloads the full contact list, since load-more is disabled.
     */
    override fun refreshOrLoadMore() {
        //刷新数据
        recentContactsModel.loadRecentContacts()
    }

}
