/*
 * Shows a room's online users in two lists: a paged main list, and a header holding the room
 * owner's card and a separate owner-and-admin list with its own load-more button. initData and
 * refreshOrLoadMore call the presenter's loadMembers. Results come back through
 * onRequestChatMemberByPageSuccess, where type 1 fills the main list and any other type fills the
 * header. The shared refreshing flag tells that callback whether to replace or append data, and
 * whether to pull the owner out into the header card. Taps open a user info dialog or go to the
 * weakly held callbacks.
 */
package com.minevo.mobile.ui.onlineusers

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.HeaderRoomOnlineUserLayoutBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.bean.OnlineChatMember
import com.pelridor.xchat_core.room.view.IRoomUserListView
import com.pelridor.xchat_core.user.UserLabelManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.room.avroom.adapter.OnlineUserAdapter
import com.minevo.mobile.room.avroom.other.OnlineItemClick
import com.minevo.mobile.room.dialog.RoomUserInfoDialog
import com.minevo.mobile.room.dialog.listener.OnHandleEventListener
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.LevelUtils
import com.minevo.mobile.utils.weak
import com.minevo.mobile.view.MemberLabelHelper
import util.CollectionUtils

@CreatePresenter(HomeUserListPresenter::class)
class OnlineUserFragment : BaseMvpListFragment<OnlineUserAdapter, IRoomUserListView, HomeUserListPresenter?>(), IRoomUserListView, OnlineUserAdapter.OnlineItemListener {
    /**
     * Lazily read from the arguments set by newInstance; the !! throws if the fragment was created
     * without them.
     */
    val preloadModel: PreloadModel by lazy {
        requireArguments().getParcelable<PreloadModel>(KEY_OF_PRELOAD_MODEL)!!
    }

    lateinit var binding: HeaderRoomOnlineUserLayoutBinding
    lateinit var adminAdapter: OnlineUserAdapter
    /**
     * These listeners use the weak() delegate, so they can read as null at any time; every use
     * below checks for null first.
     */
    var onlineItemClick: OnlineItemClick? by weak()
    var onlineUserCallback: OnlineUserCallback? by weak()
    var onUserInfoDialogEventListener: OnHandleEventListener? by weak()

    /**
     * Starts true so the first admin response replaces the list and extracts the owner. Refresh
     * sets it true and either load-more sets it false; both lists share this one flag.
     */
    private var refreshing = true

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    override fun initAdapter(): OnlineUserAdapter {
        return OnlineUserAdapter(preloadModel.roomMediaType, compositeDisposable)
    }

    override fun addHead() {
        // Builds the header that holds the owner card and the admin RecyclerView. The admin
        // adapter uses this fragment for clicks, so both lists share onItemClick and
        // onItemChildClick.
        binding = HeaderRoomOnlineUserLayoutBinding.inflate(LayoutInflater.from(context), null, true).apply {
            this@OnlineUserFragment.mAdapter.setHeaderAndEmpty(true)
            this@OnlineUserFragment.mAdapter.addHeaderView(this.root)
            rvAdminList.layoutManager = LinearLayoutManager(requireContext())
            adminAdapter = OnlineUserAdapter(preloadModel.roomMediaType, compositeDisposable)
            adminAdapter.onItemClickListener = this@OnlineUserFragment
            adminAdapter.onItemChildClickListener = this@OnlineUserFragment
            rvAdminList.adapter = adminAdapter

            loadMoreAdminView.setOnClickListener {
                refreshing = false
                // The first argument is the admin list's size plus one; with 10 admins loaded it
                // passes 11. The 2 selects the owner-and-admin list.
                mvpPresenter!!.loadMembers(adminAdapter.data.size + 1, 2)
            }
        }
    }

    override fun initClickListener() {
        (mAdapter as OnlineUserAdapter).apply {
            setOnlineItemListener(this@OnlineUserFragment)
            onItemClickListener = this@OnlineUserFragment
            onItemChildClickListener = this@OnlineUserFragment
        }
    }

    override fun initData() {
        // Sets the page size to 10. That value drives the end-of-list checks in the response
        // callback.
        setPageSize(10)
        (mvpPresenter as HomeUserListPresenter).apply {
            // Requests the first page of the main list and of the owner-and-admin list. Both
            // answers arrive in onRequestChatMemberByPageSuccess.
            loadMembers(0)
            loadMembers(0, 2)
        }
    }

    /**
     * Synchronized so that the two responses, main list and admin list, are handled one at a time
     * against the shared refreshing flag and adapters.
     */
    @Synchronized
    override fun onRequestChatMemberByPageSuccess(type: Int, chatRoomMemberList: MutableList<OnlineChatMember>) {
        if (type == 1) {
            dealResponse(chatRoomMemberList)
            // Only pages after the first can end loading. With a page size of 10, a second page of
            // 7 calls loadMoreEnd, but a first page of 7 does not.
            if (currentPage != 1 && chatRoomMemberList.size < pageSize) {
                mAdapter.loadMoreEnd()
            }
        } else { //房主、管理员
            // The size is checked before the owner is removed. So 10 results that include the
            // owner keep the button visible, while 9 rows are shown.
            if (chatRoomMemberList.size < pageSize) {
                binding.loadMoreAdminView.visibility = View.GONE
            } else {
                binding.loadMoreAdminView.visibility = View.VISIBLE
            }
            // 刷新时找出房主并绑定
            if (this::binding.isInitialized && refreshing) {
                // Takes the last member that AvRoomDataManager reports as room owner and moves it
                // out of the list into the header card. The !! throws if a member has no
                // chatRoomMember.
                chatRoomMemberList.lastOrNull {
                    AvRoomDataManager.get().isRoomOwner(it.chatRoomMember!!.uid)
                }?.let {
                    chatRoomMemberList.remove(it)
                    bindMemberView(it)
                }
            }
            if (this::adminAdapter.isInitialized) {
                if (refreshing) {
                    adminAdapter.setNewData(chatRoomMemberList)
                    // Checks the count after the owner is removed, so a reply holding only the
                    // owner shows the empty admin view.
                    if (chatRoomMemberList.count() == 0) {
                        binding.rvAdminList.visibility = View.GONE
                        binding.layoutAdminEmpty.root.visibility = View.VISIBLE
                    } else {
                        binding.layoutAdminEmpty.root.visibility = View.GONE
                        binding.rvAdminList.visibility = View.VISIBLE
                    }
                } else {
                    // On load-more the page is appended. Neither the empty view nor the owner card
                    // changes.
                    adminAdapter.addData(chatRoomMemberList)
                }
            }
        }
    }

    /**
     * Fills the header's owner card from one member. It does nothing if chatRoomMember is null.
     */
    private fun bindMemberView(it: OnlineChatMember) {
        it.chatRoomMember?.let { chatRoomMember ->
            binding.apply {
                ownerInfoLayout.setOnClickListener {
                    // Converts the account string to a Long; a non-numeric account throws
                    // NumberFormatException.
                    showUserInfoDialog(chatRoomMember.account.toLong())
                }
                // 性别
                ownerGenderView.setGender(chatRoomMember.gender)
                // 头衔
                ownerLabelView.setLabel(MemberLabelHelper.Labels.getLabel(chatRoomMember, preloadModel.roomMediaType), AvRoomDataManager.get().isStageRoom)
                // 昵称
                ownerNickView.setNick(chatRoomMember.vipId, chatRoomMember.nick.toString(), -1)
                // 头像
                ImageLoadUtils.loadAvatar(mContext, chatRoomMember.avatar, ivOwnerAvatar, true)
                // 贵族
                ivOwnerVip.run {
                    // Shows the VIP badge only for a positive vipId; zero or below hides it.
                    if (chatRoomMember.vipId > 0) {
                        visibility = View.VISIBLE
                        setImageResource(LevelUtils.getVipLevelDrawable(chatRoomMember.vipId))
                    } else {
                        visibility = View.GONE
                    }
                }
                // 魅力
                ivOwnerCharmLevel.setImageResource(LevelUtils.getResLevel(ivOwnerCharmLevel.context, chatRoomMember.charmLevel))
                // 财富
                ivOwnerExperLevel.setImageResource(LevelUtils.getResLevel(ivOwnerExperLevel.context, chatRoomMember.experLevel, false))
                // 荣誉标签
                ivOwnerUserRole.apply {
                    // Only the first role in user_roles is shown, loaded at width 100 and a height
                    // of 20dp. The height is converted with the system display metrics, not the
                    // fragment's context.
                    if (chatRoomMember.user_roles.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        this.loadPicture(
                                context,
                                UserLabelManager.getUserLabelByType(chatRoomMember.user_roles[0]),
                                100,
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().getDisplayMetrics()).toInt()
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the user info dialog for a uid and forwards its show and dismiss events to
     * onUserInfoDialogEventListener, if one is still held.
     */
    private fun showUserInfoDialog(uid: Long) {
        RoomUserInfoDialog.newInstance(requireContext(), uid).apply {
            setOnHandleEventListener(onUserInfoDialogEventListener)
            setOnDismissListener { onUserInfoDialogEventListener?.onDismiss() }
            setOnShowListener { onUserInfoDialogEventListener?.onShow() }
            show()
        }
    }

    /**
     * Ignores its arguments and replaces the main list's empty view with a 150dp layout showing
     * the no-viewers text.
     */
    override fun showNoData(view: View?, drawable: Int, charSequence: CharSequence?, backgroundColor: Int) {
        mAdapter.emptyView = View.inflate(requireContext(), R.layout.layout_online_empty, null)
        mAdapter.emptyView.run {
            findViewById<TextView>(R.id.tv_room_admin_empty).text = getString(R.string.s_1420_no_room_viewers_yet)
            layoutParams.height = Dimens.dpToPx(150)
        }
    }

    override fun onChatMembersUpdated(dataList: List<OnlineChatMember>?, onUpChatRoomMessage: ChatRoomMessage?) {}
    override fun onMicStatusChanged(account: String?, isUpMic: Boolean, dataList: List<OnlineChatMember>?) {}
    override fun onManagerChanged(account: String?, isRemoveManager: Boolean, dataList: List<OnlineChatMember>?) {}
    override fun onEmptyStateShown() {}
    override fun inviteUpMicroSingleSuccess() {}

    /**
     * Shared by the main and admin adapters, so it reads data from whichever adapter was tapped.
     * It acts only while a current room exists and the position is within that adapter's data.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            val datas = (baseQuickAdapter as OnlineUserAdapter).data
            if (CollectionUtils.isEmpty(datas)) {
                return
            }
            if (datas.size <= position) {
                return
            }
            val onlineChatMember = datas[position]
            val chatRoomMember = onlineChatMember!!.chatRoomMember
            if (chatRoomMember != null) {
                showUserInfoDialog(chatRoomMember.account.toLong())
            }
        }
    }

    /**
     * For a refresh, both lists reload from 0. For load-more, only the main list loads, from 0
     * when it is empty, otherwise from its size plus one; 20 items gives 21.
     */
    override fun refreshOrLoadMore(isRefresh: Boolean) {
        refreshing = isRefresh
        if (isRefresh) {
            mvpPresenter!!.loadMembers(0)
            mvpPresenter!!.loadMembers(0, 2)
        } else {
            val page = if (CollectionUtils.isEmpty((mAdapter as OnlineUserAdapter).data)) 0 else (mAdapter as OnlineUserAdapter).data.size + 1
            mvpPresenter!!.loadMembers(page)
        }
    }

    /**
     * Any child click first dismisses through onlineUserCallback, even a click on the in-room
     * status view. For other views, while in a room, it passes the member's numeric account and
     * gender to onlineItemClick.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (onlineUserCallback != null) {
            onlineUserCallback!!.onDismiss()
        }
        if (view.id != R.id.online_user_in_room_status_view && AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            val datas = (adapter as OnlineUserAdapter).data
            if (CollectionUtils.isEmpty(datas) || datas.size <= position) {
                return
            }
            val onlineChatMember = datas[position]
            if (onlineItemClick != null && onlineChatMember!!.chatRoomMember != null) {
                onlineItemClick!!.onItemClick(
                        onlineChatMember.chatRoomMember!!.account.toLong(),
                        onlineChatMember.chatRoomMember!!.gender
                )
            }
        }
    }

    /**
     * Clears the click listeners, releases the main adapter and drops it before the base destroy
     * runs. The admin adapter is left as is.
     */
    override fun onDestroy() {
        if (mAdapter != null) {
            mAdapter.onItemClickListener = null
            mAdapter.onItemChildClickListener = null
            mAdapter!!.release()
            mAdapter = null
        }
        super.onDestroy()
    }

    companion object {
        private const val KEY_OF_PRELOAD_MODEL = "keyOfPreloadModel"

        @JvmStatic
        fun newInstance(preloadModel: PreloadModel): OnlineUserFragment {
            return OnlineUserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_OF_PRELOAD_MODEL, preloadModel)
                }
            }
        }
    }
}
