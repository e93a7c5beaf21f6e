/*
 * Shows the followed-user list as a paged fragment, asking HomePresenter for the current page and
 * passing the results to the base list's dealResponse. Tapping a row opens that user's profile,
 * while two child views either enter the user's room or ask to unfollow. The title bar's right
 * button flips a local edit flag, updates its label and broadcasts the flag to IMainCoreClient
 * listeners by method name, which reaches onChangeAttention. An unfollow shows a progress dialog
 * and calls the presenter, and onUnfollowSuccess then removes the row and notifies
 * AttentionEventTarget listeners.
 */
package com.minevo.mobile.ui.followeduserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import attention.AttentionEventTarget
import attention.FansUserView

import util.CollectionUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentHomeFollowedUserListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.FollowedUser
import com.pelridor.xchat_core.home.view.IMainCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.presenter.home.HomePresenter
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import com.minevo.mobile.ui.widget.RecyclerViewNoBugLinearLayoutManager

@CreatePresenter(HomePresenter::class)
class FollowedUserListFragment :
    BaseMvpListFragment<FollowedUserListAdapter, FansUserView, HomePresenter>(), FansUserView {
    /**
     * Set in getRootLayout; binding2 throws if it is read before that call.
     */
    private var binding: FragmentHomeFollowedUserListBinding? = null
    private val binding2: FragmentHomeFollowedUserListBinding get() = binding!!

    /**
     * Local edit state that sets the right button's label and the value broadcast to listeners.
     */
    private var editMode = false

    override fun initAdapter(): FollowedUserListAdapter {
        return FollowedUserListAdapter(false)
    }

    override fun onGetFollowedUsers(followedUsers: List<FollowedUser>) {
        dealResponse(followedUsers)
    }

    override fun getRootLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        binding = FragmentHomeFollowedUserListBinding.inflate(inflater, container, false)
        return binding2.root
    }

    override fun initClickListener() {
        mAdapter!!.setOnItemClickListener(this)
        mAdapter!!.setOnItemChildClickListener(this)
    }

    override fun initManager(): RecyclerView.LayoutManager {
        return RecyclerViewNoBugLinearLayoutManager(mContext)
    }

    @CoreClient(coreClientClass = IMainCoreClient::class)
    fun onChangeAttention(isEditStatus: Boolean) {
        // Turning edit mode on is ignored when there are no rows, but turning it off is always
        // passed on. For example, true with empty data returns early, while false with empty data
        // still calls setEditMode(false).
        if ((isEditStatus && (mAdapter == null || CollectionUtils.isEmpty(mAdapter!!.data)))) return
        mAdapter!!.setEditMode(isEditStatus)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (isAdapterDataEmpty()) return
        // position indexes the adapter's data directly, so it must refer to an existing row.
        val user = mAdapter!!.data[position]
        // fd_view enters the user's room, dt_cancel asks before unfollowing, and any other child
        // view opens the profile.
        if (view.id == R.id.fd_view || view.id == R.id.dt_cancel) {
            if (view.id == R.id.fd_view) {
                // Uses the followed user's uid and the type of the room they are in, so inRoom
                // must be non-null here.
                RoomNavigator.enterRoom(
                    mContext,
                    user.uid!!.toLong(), user.inRoom!!.type
                )
            } else {
                // The unfollow runs only when the user confirms the dialog.
                dialogManager.showOkCancelDialog(
                    getString(R.string.s_are_you_sure_you_want_to_unfollow_, user.nick), true
                ) { performUnfollow(this, user, position) }
            }
        } else {
            UserInfoActivity.start(requireContext(), user.uid!!)
        }
    }

    override fun onLazyLoadData() {
        mvpPresenter!!.loadFollowedUsers(currentPage)
    }

    override fun onReloadData() {
        showLoading()
        mvpPresenter!!.loadFollowedUsers(currentPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2.titleBar.setOnLeftImgBtnClickListener { exitPage(this) }
        binding2.titleBar.setRightTitleBtnVisibility(View.VISIBLE)
        binding2.titleBar.setOnRightBtnClickListener { v -> onRightBtnClick(this, v) }
    }

    override fun refreshOrLoadMore() {
        mvpPresenter!!.loadFollowedUsers(currentPage)
    }

    companion object {

        val tag: String = "HomeFollowedUserList"

        fun newInstance(): BaseMvpListFragment<*, *, *> {
            val args = Bundle()
            val fragment = FollowedUserListFragment()
            fragment.arguments = args
            return fragment
        }

        private fun performUnfollow(
            holder: FollowedUserListFragment,
            parcelable: FollowedUser,
            position: Int
        ) {
            // The progress dialog is shown before the presenter call; on success the result
            // returns through onUnfollowSuccess with the same position.
            holder.dialogManager.showProgressDialog()
            holder.mvpPresenter!!.setFollowedUser(parcelable, position, false)
        }

        private fun exitPage(holder: FollowedUserListFragment) {
            holder.finish()
        }

        private fun onRightBtnClick(holder: FollowedUserListFragment, v: View) {
            // The flag is flipped first, so the label and the broadcast both use the new value.
            holder.editMode = !holder.editMode
            holder.binding2.titleBar.setRightBtnTitle(
                holder.getString(
                    if (holder.editMode) R.string.s_complete else R.string.s_edit,
                )
            )
            // Listeners are called by the name "onChangeAttention", so renaming that method breaks
            // this call.
            CoreManager.notifyClients(
                IMainCoreClient::class.java,
                "onChangeAttention",
                holder.editMode,
            )
        }
    }

    override fun onUnfollowSuccess(attentionInfo: FollowedUser, position: Int) {
        // The row is removed locally first, and then other listeners get the uid and position so
        // they can update their own copies.
        mAdapter!!.removeUser(attentionInfo, position)
        CoreManager.notifyClients(
            AttentionEventTarget::class.java,
            "notifyAttentionItem",
            attentionInfo.uid,
            position,
        )
    }


}
