/*
 * Shows a room's online users as a paged main list, with a header holding the room owner's card
 * and a second list that grows through a "show more" button. initData and refreshOrLoadMore ask
 * the presenter for both lists, and results come back through onMemberListLoaded. That method
 * sends type 1 to the paged main adapter and every other type to the header. The isRefreshing flag
 * decides whether a header result replaces the second list or is appended to it. Clicks on either
 * list go to the same handlers, which open a user info dialog or pass a uid to onlineItemClick.
 */
package com.minevo.mobile.feature.onlineusers

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.content.res.Resources
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.HeaderRoomOnlineUserLayoutBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.bean.OnlineChatMember
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.UserLabelManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.HomeUserListPresenter
import com.minevo.mobile.room.avroom.adapter.OnlineUserAdapter
import com.minevo.mobile.room.avroom.other.RoomUidListener
import com.minevo.mobile.room.dialog.RoomUserInfoDialog
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.LevelUtils
import com.minevo.mobile.utils.weak
import com.minevo.mobile.view.OnlineUserInRoomStatusUIModel
import listener.UserActionListener
import homeuserlist.HomeUserListView

/**
 * The fragment is its own presenter view, its own adapter listener and the click listener of both
 * adapters.
 */
@CreatePresenter(HomeUserListPresenter::class)
class OnlineUserFragment : BaseMvpListFragment<OnlineUserAdapter, HomeUserListView, HomeUserListPresenter>() , HomeUserListView,
        OnlineUserAdapter.OnlineUserListener {

    companion object {
        @JvmStatic
        fun newInstance(preloadModel: OnlineUserPreloadModel) = OnlineUserFragment().apply {
            // The key must match the one preloadModel reads back.
            arguments = Bundle().apply { putParcelable("keyOfPreloadModel", preloadModel) }
        }
    }

    val preloadModel by lazy {
        // The !! throws if the fragment was built without newInstance, because the arguments would
        // then lack the model.
        requireArguments().getParcelable<OnlineUserPreloadModel>("keyOfPreloadModel")!!
    }

    /**
     * Assigned in addHead; onMemberListLoaded checks isInitialized before using it for the owner
     * card.
     */
    lateinit var binding: HeaderRoomOnlineUserLayoutBinding

    lateinit var adminAdapter: OnlineUserAdapter

    var onlineItemClick: RoomUidListener? by weak()
        private set
    var onlineUserCallback: OnDismissListener? by weak()
        private set
    var onUserInfoDialogEventListener: UserActionListener? by weak()

    /**
     * True means the next header result replaces the second list, and false means it is appended.
     * It starts true so the first result fills the list.
     */
    private var isRefreshing = true

    override fun initClickListener() {
        mAdapter!!.setListener(this)
        mAdapter!!.onItemClickListener = this
        mAdapter!!.onItemChildClickListener = this
    }

    override fun initData() {
        // Result sizes are compared against this page size to end paging and to hide "show more".
        setPageSize(10)
        mvpPresenter!!.loadOnlineMembers(0)
        mvpPresenter!!.loadMemberList(0, 2)
    }

    override fun needSetupStatusBar(statusBarHeight: Int) = true

    override fun onDestroy() {
        // Listeners are detached and the adapter dropped so the adapter no longer refers to this
        // fragment after it is destroyed.
        if (mAdapter != null) {
            mAdapter!!.onItemClickListener = null
            mAdapter!!.onItemChildClickListener = null
            mAdapter!!.clearListener()
            mAdapter = null
        }
        super.onDestroy()
    }

    override fun initAdapter() =
            OnlineUserAdapter(preloadModel.roomMediaType, compositeDisposable)

    override fun addHead() {
        binding = HeaderRoomOnlineUserLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        // With header-and-empty set, the owner header still shows when the main list is empty.
        mAdapter.setHeaderAndEmpty(true)
        mAdapter.addHeaderView(binding.root)
        binding.roomAdminList.layoutManager = LinearLayoutManager(requireContext())
        adminAdapter = OnlineUserAdapter(preloadModel.roomMediaType, compositeDisposable)
                .apply {
                    setOnItemClickListener(this@OnlineUserFragment)
                    setOnItemChildClickListener(this@OnlineUserFragment)
                }
        binding.roomAdminList.adapter = adminAdapter
        binding.showMoreText.setOnClickListener {
            // The offset is the second list's row count plus one, so 10 rows gives 11. Clearing
            // isRefreshing makes the result append.
            isRefreshing = false
            mvpPresenter!!.loadMemberList(adminAdapter.data.size + 1, 2)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The dismiss callback fires on every child click, even one on the status view, which then
        // returns early.
        onlineUserCallback?.onDismiss()
        if (view.id == R.id.online_user_in_room_status_view) return
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            val data = (adapter as OnlineUserAdapter).data
            if (CollectionUtils.isEmpty(data)) {
                return
            }
            // A stale position past the end of the data is ignored rather than indexed.
            if (data.size <= position) {
                return
            }
            val member = data[position]
            if (onlineItemClick != null) {
                if (member.chatRoomMember != null) {
                    // The account is parsed with toLong, so a non-numeric account throws
                    // NumberFormatException.
                    onlineItemClick!!.onUidChanged(member.chatRoomMember!!.account.toLong(),
                            member.chatRoomMember!!.gender)
                }
            }
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Clicks are ignored unless a room is currently open.
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            val data = (baseQuickAdapter as OnlineUserAdapter).data
            if (CollectionUtils.isEmpty(data)) {
                return
            }
            if (data.size <= position) {
                return
            }
            val member = data[position]
            if (member.chatRoomMember != null) {
                showUserInfoDialog(member.chatRoomMember!!.account.toLong())
            }
        }
    }

    /**
     * The room events of the view interface are left empty, so this screen changes only through
     * list loads.
     */
    override fun onRoomMessage(dataList: List<OnlineChatMember?>?, chatRoomMessage: ChatRoomMessage?) {

    }

    override fun onRoomStateReset() {

    }

    override fun onMicChanged(account: String?, isUpMic: Boolean, dataList: List<OnlineChatMember?>?) {

    }

    override fun onManagerChanged(account: String?, isRemoveManager: Boolean, dataList: List<OnlineChatMember?>?) {

    }

    /**
     * Fills the header's owner card. It returns without changes when the member has no
     * chatRoomMember.
     */
    private fun bindMember(member : OnlineChatMember) {
        val chatRoomMember = member.chatRoomMember ?: return
        binding.roomOwnerInfo.setOnClickListener { showUserInfoDialog(chatRoomMember.account.toLong()) }
        binding.userGender.gender = chatRoomMember.gender
        binding.onlineUserInRoomStatusView.updateStatus(
                OnlineUserInRoomStatusUIModel.create(chatRoomMember, preloadModel.roomMediaType),
                AvRoomDataManager.get().isStageRoom)
        binding.nick.applyVipColorAndText(chatRoomMember.vipId, chatRoomMember.nick.toString(), -1)
        ImageLoadUtils.loadAvatar(mContext, chatRoomMember.avatar, binding.avatar, true)
        val vipIcon = binding.levelIcon
        // Only a positive vipId shows a VIP icon; zero or less hides it.
        if (chatRoomMember.vipId > 0) {
            vipIcon.visibility = View.VISIBLE
            vipIcon.setImageResource(LevelUtils.getVipLevelDrawable(chatRoomMember.vipId))
        } else {
            vipIcon.visibility = View.GONE
        }
        binding.levelValueIcon.apply {
            setImageResource(LevelUtils.getResLevel(context, chatRoomMember.charmLevel))
        }
        binding.mlIcon.apply {
            setImageResource(LevelUtils.getResLevel(context, chatRoomMember.experLevel, false))
        }
        val roleIcon = binding.ruleIcon
        // Only the first role is shown, cast to Int. Its label is loaded at a height of 20dp,
        // converted with the system display metrics.
        if (chatRoomMember.user_roles != null && !chatRoomMember.user_roles.isEmpty()) {
            roleIcon.visibility = View.VISIBLE
            roleIcon.loadPicture(
                    roleIcon.context,
                    UserLabelManager.getUserLabelByType(chatRoomMember.user_roles[0] as Int),
                    100,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt())
        } else {
            roleIcon.visibility = View.GONE
        }
    }


    private fun showUserInfoDialog(uid: Long) {
        RoomUserInfoDialog.newInstance(uid).apply {
            setOnHandleEventListener(onUserInfoDialogEventListener)
            hideOnlineUsersWhileShown(onUserInfoDialogEventListener)
            // The dialog goes into the child fragment manager, tied to this fragment's lifecycle.
            show(this@OnlineUserFragment.childFragmentManager, RoomUserInfoDialog.logTag)
        }
    }

    /**
     * Locks on the fragment instance, so two result callbacks cannot update the lists at the same
     * moment.
     */
    @Synchronized
    override fun onMemberListLoaded(type: Int, chatRoomMemberList: MutableList<OnlineChatMember>) {
        if (type == 1) {
            dealResponse(chatRoomMemberList)
            // On any page but the first, a short result ends paging. For example, 7 rows when the
            // page size is 10 calls loadMoreEnd.
            if (currentPage != 1 && chatRoomMemberList.size < pageSize) {
                mAdapter.loadMoreEnd()
            }
        } else {
            // A header result shorter than the page size means nothing is left, so "show more" is
            // hidden.
            if (chatRoomMemberList.size < pageSize) {
                binding.showMoreText.visibility = View.GONE
            } else {
                binding.showMoreText.visibility = View.VISIBLE
            }
            // On refresh, the room owner is taken out of the list and shown in the header
            if (::binding.isInitialized && isRefreshing) {
                // The list is searched backward from its end, so the last member who is the owner
                // is taken. The !! throws if any member checked lacks chatRoomMember.
                val ownerMember = chatRoomMemberList.listIterator(chatRoomMemberList.size).let {
                    var owner: OnlineChatMember? = null
                    while (it.hasPrevious()) {
                        val member = it.previous()
                        if (AvRoomDataManager.get().isRoomOwner(member.chatRoomMember!!.uid)) {
                            owner = member
                            break
                        }
                    }
                    owner
                }
                if (ownerMember != null) {
                    // The owner is removed before the list reaches adminAdapter, so the owner
                    // appears only in the header card.
                    chatRoomMemberList.remove(ownerMember)
                    bindMember(ownerMember)
                }
            }
            if (::adminAdapter.isInitialized) {
                if (isRefreshing) {
                    adminAdapter.setNewData(chatRoomMemberList)
                    // An empty refresh swaps the second list for the empty layout.
                    if (chatRoomMemberList.size == 0) {
                        binding.roomAdminList.visibility = View.GONE
                        binding.layoutOnlineEmpty.visibility = View.VISIBLE
                    } else {
                        binding.layoutOnlineEmpty.visibility = View.GONE
                        binding.roomAdminList.visibility = View.VISIBLE
                    }
                } else {
                    // A "show more" result is appended after the rows already loaded.
                    adminAdapter.addData(chatRoomMemberList)
                }
            }
        }
    }

    override fun refreshOrLoadMore(isRefresh: Boolean) {
        isRefreshing = isRefresh
        // A refresh reloads both lists from offset 0 and sets isRefreshing, so the header result
        // replaces the second list.
        if (isRefresh) {
            mvpPresenter!!.loadOnlineMembers(0)
            mvpPresenter!!.loadMemberList(0, 2)
        } else {
            // An empty list restarts from 0; otherwise the next offset is the row count,
            // e.g. 20 rows gives 20.
            mvpPresenter!!.loadOnlineMembers(
                if (CollectionUtils.isEmpty(mAdapter!!.data)) 0 else mAdapter!!.data.size)
        }
    }

    /**
     * The arguments are ignored. A fixed empty layout, 150dp tall, with the no-viewers text is
     * always inflated instead.
     */
    override fun showNoData(view: View?, drawable: Int, charSequence: CharSequence?, backgroundColor: Int) {
        mAdapter.emptyView = View.inflate(requireContext(), R.layout.layout_online_empty, null)
        val emptyView = mAdapter.emptyView
        ViewCompat.requireViewById<TextView>(emptyView, R.id.tv_room_admin_empty).text = getString(R.string.s_1420_no_room_viewers_yet)
        emptyView.layoutParams.height = Dimens.dpToPx(150)
    }

}
