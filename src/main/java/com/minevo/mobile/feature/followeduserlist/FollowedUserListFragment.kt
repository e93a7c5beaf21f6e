/*
 * Shows the paged list of users the current user follows and lets them open a followed user's
 * room, view a profile, or unfollow. Pages are requested from HomePresenter with the base class's
 * currentPage, and the results come back through showFollowedUsers into dealResponse. The title
 * bar's right button flips editMode and broadcasts it by name to IMainCoreClient listeners;
 * onChangeAttention, marked for that client, then switches the adapter. An unfollow goes through a
 * confirm dialog and the presenter, whose showFollowedUser callback removes the row and broadcasts
 * the change to AttentionCoreClient listeners.
 */
package com.minevo.mobile.feature.followeduserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentHomeFollowedUserListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.FollowedUser
import com.pelridor.xchat_core.event.IMainCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.HomePresenter
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.widget.RecyclerViewNoBugLinearLayoutManager
import com.minevo.mobile.room.avroom.other.RoomLauncher
import attention.AttentionCoreClient
import app.ui.view.FollowersView
import util.CollectionUtils

@CreatePresenter(HomePresenter::class)
class FollowedUserListFragment : BaseMvpListFragment<FollowedUserListAdapter, FollowersView, HomePresenter>(), FollowersView {

    /**
     * Throws if read before getRootLayout has inflated the binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentHomeFollowedUserListBinding? = null
    private var editMode = false

    override fun getRootLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        _binding = FragmentHomeFollowedUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.run {
            setOnLeftImgBtnClickListener { closePage() }
            setRightTitleBtnVisibility(View.VISIBLE)
            setOnRightBtnClickListener(::onEditToggleClick)
        }
    }

    /**
     * Each tap flips editMode, labels the button complete while editing and edit otherwise, then
     * broadcasts the new state rather than calling the adapter directly.
     */
    private fun onEditToggleClick(ignore: View) {
        editMode = !editMode
        binding.titleBar.setRightBtnTitle(getString(if (editMode) R.string.s_complete else R.string.s_edit))
        CoreManager.notifyClients(IMainCoreClient::class.java, "onChangeAttention", editMode)
    }

    override fun initManager(): RecyclerView.LayoutManager = RecyclerViewNoBugLinearLayoutManager(mContext)

    override fun initAdapter(): FollowedUserListAdapter {
        return FollowedUserListAdapter(false)
    }

    override fun initClickListener() {
        mAdapter!!.setOnItemClickListener(this)
        mAdapter!!.setOnItemChildClickListener(this)
    }

    override fun onLazyLoadData() {
        mvpPresenter!!.loadFollowedUsers(currentPage)
    }

    override fun showFollowedUsers(followedUsers: List<FollowedUser>) {
        dealResponse(followedUsers)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter!!.loadFollowedUsers(currentPage)
    }

    /**
     * Sends the same request as the lazy-load and refresh paths, but shows the loading state
     * first.
     */
    override fun onReloadData() {
        showLoading()
        mvpPresenter!!.loadFollowedUsers(currentPage)
    }

    @CoreClient(coreClientClass = IMainCoreClient::class)
    fun onChangeAttention(isEditStatus: Boolean) {
        // Entering edit mode is ignored while there is no adapter or no rows; leaving it always
        // reaches setEditMode, which needs a non-null adapter.
        if (isEditStatus && (mAdapter == null || CollectionUtils.isEmpty(mAdapter!!.data))) {
            return
        }
        mAdapter!!.setEditMode(isEditStatus)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Stops before data[position] is read when the list is empty.
        if (isAdapterDataEmpty()) return
        val user = mAdapter!!.data[position]
        when (view.id) {
            R.id.fd_view, R.id.dt_cancel -> {
                if (view.id == R.id.fd_view) {
                    // Needs both uid and inRoom to be non-null; either being null throws here.
                    RoomLauncher.openRoom(mContext, user.uid!!.toLong(), user.inRoom!!.type)
                } else {
                    // The prompt includes the user's nickname, and confirming it runs unfollowUser
                    // for this row.
                    dialogManager.showConfirmDialog(
                        getString(
                            R.string.s_are_you_sure_you_want_to_unfollow_,
                            user.nick
                        ), true
                    ) { unfollowUser(user, position) }
                }
            }

            else -> UserInfoActivity.start(requireContext(), user.uid!!.toLong())
        }
    }

    private fun unfollowUser(user: FollowedUser, position: Int) {
        dialogManager.dismissDialog()
        mvpPresenter!!.attentionUser(user, position, false)
    }

    override fun showFollowedUser(attentionInfo: FollowedUser, position: Int) {
        mAdapter!!.removeUser(attentionInfo, position)
        // The broadcast carries the same uid and position used for the row removal.
        CoreManager.notifyClients(AttentionCoreClient::class.java, "notifyAttentionItem", attentionInfo.uid, position)
    }

    private fun closePage() = finish()


    companion object {

        val fragmentTag
            get() = listTag

        private val listTag = "HomeFollowedUserList"

        // Arguments are an empty Bundle, and the result is typed as the base list fragment.
        fun newInstance(): BaseMvpListFragment<*, *, *> {
            val bundle = Bundle()
            val fragment = FollowedUserListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
