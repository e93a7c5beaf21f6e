/*
 * Hosts the follow list screen, which works with HomeFollowListPresenter. onViewCreated builds the
 * item list wrapper and the HomeFollowListAdapter, registers this fragment as their click listener
 * and delegate, and schedules the beginner guide. Data from the wrapper's load comes back through
 * showList, which replaces the adapter's items and sets isDataLoaded when the list is non-empty.
 * The guide runs only once that flag is true. Clicks on invitation users either follow the user
 * and then reload, or open the user's profile. Clicks on follow items either enter a live room or
 * open a private chat.
 */
package com.minevo.mobile.feature.home.homefollowlist

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.FragmentNewRoomsBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.presenter.HomeFollowListPresenter
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.utils.observeOnMainThread
import decor.list.ListSpacingDecoration
import io.reactivex.rxkotlin.addTo
import listwrapper.ItemClickListener

@CreatePresenter(HomeFollowListPresenter::class)
class HomeFollowListFragment : BaseMvpFragment<Any, HomeFollowListPresenter>(), IMvpBaseView, NewRoomsHeadAdapterDelegate,
    ItemClickListener<HomeFollowListItemUIModel>, HomeFollowItemListViewWrapperDelegate {

    val binding: FragmentNewRoomsBinding by viewBinding(FragmentNewRoomsBinding::bind)

    /**
     * Only showList sets this, and only with a non-empty list; nothing shown here sets it back to
     * false.
     */
    var isDataLoaded = false
        private set

    private var tagText: String = ""
    private lateinit var itemListViewWrapper: HomeFollowItemListViewWrapper
    private var adapter: HomeFollowListAdapter? = null

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_new_rooms
    }

    override fun onItemClick(itemUIModel: InvitationUserListItemUIModel, position: Int, clickTag: String?) {
        // A follow calls followUser with true and reloads the list on success; on failure nothing
        // happens.
        if (clickTag == CountryRoundTagViewHolder.tagFollow) {
            UserService.instance
                .followUser(itemUIModel.uid, true)
                .observeOnMainThread({
                    itemListViewWrapper.doLoadNextPage(-1)
                }, {
                })
                .addTo(compositeDisposable)
        } else if (clickTag == CountryRoundTagViewHolder.tagAvatar) {
            UserInfoActivity.start(requireContext(), itemUIModel.uid)
        }
    }

    override fun onItemClick(item: HomeFollowListItemUIModel, position: Int, clickTag: String?) {
        if (item.inLiveVideo) {
            // A null room uid or room type falls back to 0, and the !! requires the presenter to
            // be attached.
            mvpPresenter!!.enterRoom(mContext, item.roomInfoUid ?: 0L, item.roomInfoType ?: 0)
        } else {
            // The user's uid, turned into a string, is used as the chat session id.
            P2PMessageActivity.start(requireContext(), "${item.uid}", null, null)
        }
    }

    override fun showList(list: List<InvitationUserListItemUIModel>?) {
        // A null list leaves the adapter untouched, while an empty list clears it without setting
        // isDataLoaded.
        list?.let {
            adapter?.replaceItems(it.toMutableList())
        }
        list?.takeIf {
            it.isNotEmpty()
        }?.let {
            isDataLoaded = true
        }
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wrapper is built from the fragment's root view, and both of its callbacks are wired
        // back to this fragment.
        itemListViewWrapper = HomeFollowItemListViewWrapper(view).also {
            it.itemClickListener = this
            it.homeFollowItemListViewWrapperDelegate = this
        }
        adapter = HomeFollowListAdapter(mContext).apply {
            delegate = this@HomeFollowListFragment
        }.also {
            binding.countriesRecyclerView.adapter = it
        }
        binding.countriesRecyclerView.addItemDecoration(ListSpacingDecoration())

        // The guide is attempted 250 ms after the view is created; if showList has not yet
        // received a non-empty list, isDataLoaded is false and this attempt does nothing.
        binding.root.postDelayed(
            {
                showBeginnerGuide()
            },
            250
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(): HomeFollowListFragment {
            return HomeFollowListFragment()
        }
    }
}
