/*
 * Hosts the follow-list screen: a FollowListAdapter of FollowUserModel entries on
 * roomsRecyclerView and a HomeFollowItemListViewWrapper for FollowItem rows. onViewCreated wires
 * both, registering the fragment as click listener and as the wrapper's delegate. It then starts
 * the first load 200 ms later through HomeFollowListLoader. When the wrapper's fetch returns,
 * showFollowList fills the adapter and records whether the list was empty. Following a user from
 * the adapter reloads the wrapper, and clicking a row either asks the presenter to check a room
 * switch or opens a P2P chat.
 */
package com.minevo.mobile.ui.home.homefollowlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.FragmentNewRoomsBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import com.minevo.mobile.utils.observeOnMainThread
import decoration.ListItemDecoration
import io.reactivex.rxkotlin.addTo
import listwrapper.ItemClickListener

@CreatePresenter(HomeFollowListPresenter::class)
class HomeFollowListFragment : BaseMvpFragment<Any, HomeFollowListPresenter>(), IMvpBaseView, HeadAdapterClickListener, ItemClickListener<FollowItem>, HomeFollowItemListViewWrapperDelegate {

    companion object {
        fun create(): HomeFollowListFragment {
            return HomeFollowListFragment()
        }
    }

    /**
     * Set in getRootLayout; getBinding throws if called before that.
     */
    private var _binding: FragmentNewRoomsBinding? = null
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private var userVisible: Boolean = false
    /**
     * Changes only when showFollowList gets a non-null list, so a null response keeps the previous
     * value.
     */
    private var roomListEmpty: Boolean = false
    private var adapter: FollowListAdapter? = null
    /**
     * Assigned in onViewCreated; the follow click handler reads it, so it must not run earlier.
     */
    lateinit var itemListViewWrapper: HomeFollowItemListViewWrapper
    private var pageTag = ""

    fun getBinding(): FragmentNewRoomsBinding {
        return _binding!!
    }

    fun isUserVisible(): Boolean {
        return userVisible
    }

    fun isRoomListEmpty(): Boolean {
        return roomListEmpty
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentNewRoomsBinding.inflate(this.layoutInflater).also { _binding = it }.root
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemListViewWrapper = HomeFollowItemListViewWrapper(view)
        itemListViewWrapper.itemClickListener = this
        itemListViewWrapper.homeFollowItemListViewWrapperDelegate = this
        adapter = FollowListAdapter(requireContext())
        adapter?.setClickListener(this)
        getBinding().roomsRecyclerView.setAdapter(adapter)
        getBinding().roomsRecyclerView.addItemDecoration(ListItemDecoration())
        getBinding().getRoot().postDelayed({ HomeFollowListLoader.loadFirstPage(this@HomeFollowListFragment) }, 200)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }

    override fun showFollowList(list: List<FollowUserModel>?) {
        // A null list leaves both the adapter data and roomListEmpty unchanged.
        if(list != null) adapter?.setData(list.toMutableList())
        if (list != null) {
            roomListEmpty = list.isEmpty()
        }
    }

    override fun newRoomsHeadAdapterDelegateDidSelected(itemUIModel: FollowUserModel, position: Int, clickTag: String?) {
        // Any other clickTag, including null, is ignored.
        when (clickTag) {
            HeadItemClickTags.followTag -> {
                // On success, the whole list is fetched again through doLoadNextPage(-1); the
                // error handler does nothing.
                UserService.instance.followUser(itemUIModel.uid, true).observeOnMainThread({
                    itemListViewWrapper.doLoadNextPage(-1)
                }, {}).addTo(compositeDisposable)
            }
            HeadItemClickTags.userInfoTag -> {
                UserInfoActivity.start(requireContext(), itemUIModel.uid)
            }
        }
    }

    override fun onItemClick(item: FollowItem, position: Int, clickTag: String?) {
        // A null roomUid or roomType reaches the presenter as 0.
        if (item.isInRoom) mvpPresenter!!.checkCanSwitchRoom(requireContext(), item.roomUid ?: 0L, item.roomType ?: 0, "find_him_detail_enter_room_click")
        else P2PMessageActivity.start(requireContext(), item.uid.toString(), null, null)
    }

    override fun showSwitchRoomDialog(roomId: Long, uId: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomId, uId)
    }
}
