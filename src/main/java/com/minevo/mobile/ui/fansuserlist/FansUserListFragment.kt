/*
 * Shows a paged list of fans backed by HomePresenter. Lazy load, reload, and refresh or load-more
 * all call loadFans with currentPage, and results go to dealResponse. Child clicks on a row open
 * the user's room, ask to unfollow, or open the profile. The title's right button toggles edit
 * mode and broadcasts it to IMainCoreClient handlers such as onChangeAttention, which sets the
 * adapter's edit mode. When the presenter reports an unfollow through notifyAttentionItem, the row
 * is removed and the change is broadcast to AttentionEventTarget.
 */
package com.minevo.mobile.ui.fansuserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import homeview.AttentionEventTarget
import homeview.FansUserView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentHomeFansUserListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.FansUser
import com.pelridor.xchat_core.home.view.IMainCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.presenter.home.HomePresenter
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import com.minevo.mobile.ui.widget.RecyclerViewNoBugLinearLayoutManager
import util.CollectionUtils

@CreatePresenter(HomePresenter::class)
class FansUserListFragment : BaseMvpListFragment<FansUserListAdapter, FansUserView, HomePresenter>(), FansUserView {
    private var binding: FragmentHomeFansUserListBinding? = null
    /**
     * Local toggle that drives the right button title and the value broadcast to IMainCoreClient
     * handlers.
     */
    private var isEditStatus = false

    override fun initManager(): RecyclerView.LayoutManager = RecyclerViewNoBugLinearLayoutManager(mContext)

    override fun initAdapter(): FansUserListAdapter = FansUserListAdapter(false)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Prevents indexing into an empty list when a click arrives with no data.
        if (isAdapterDataEmpty()) {
            return
        }
        val attention = mAdapter!!.data[position]
        // fd_view opens the room and dt_cancel asks to unfollow. Any other child view opens the
        // profile.
        if (view.id == R.id.fd_view || view.id == R.id.dt_cancel) {
            if (view.id == R.id.fd_view) {
                // Go to room
                val room = attention.inRoom
                // uid and inRoom are asserted non-null, so a fan without them throws here.
                RoomNavigator.openRoom(mContext, attention.uid!!.toLong(), room!!.type)
            } else {
                // A missing nick yields a prompt with an empty name rather than "null".
                val nick = attention.nick ?: ""
                dialogManager.showConfirmDialog(
                    getString(R.string.s_are_you_sure_you_want_to_unfollow_, nick),
                    true,
                    { onUnfollowConfirmed(attention, position) }
                )
            }
        } else {
            // Go to user info
            UserInfoActivity.launcher.start(requireContext(), attention.uid!!)
        }
    }

    /**
     * The dialog is closed before the request is made. The position is passed through so
     * notifyAttentionItem can remove the same row.
     */
    private fun onUnfollowConfirmed(user: FansUser, position: Int) {
        dialogManager.dismiss()
        mvpPresenter!!.switchFansAttention(user, position)
    }

    override fun initClickListener() {
        mAdapter!!.setOnItemClickListener(this)
        mAdapter!!.setOnItemChildClickListener(this)
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentHomeFansUserListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onLazyLoadData() {
        mvpPresenter!!.loadFans(currentPage)
    }

    override fun onReloadData() {
        showLoading()
        mvpPresenter!!.loadFans(currentPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header Close
        binding!!.titleBar.setOnLeftImgBtnClickListener { finish() }
        // The edit button starts hidden, but its click handler is attached now so it works once
        // shown.
        binding!!.titleBar.setRightTitleBtnVisibility(View.GONE)
        binding!!.titleBar.setOnRightBtnClickListener { toggleEditMode(it) }
    }

    private fun toggleEditMode(view: View) {
        // While editing, the button reads "complete", otherwise "edit".
        isEditStatus = !isEditStatus
        binding!!.titleBar.setRightBtnTitle(
            if (isEditStatus) getString(R.string.s_complete)
            else getString(R.string.s_edit)
        )
        // Dispatched by method name, so the string must match the handler's name exactly.
        CoreManager.notifyClients(IMainCoreClient::class.java, "onChangeAttention", isEditStatus)
    }

    @CoreClient(coreClientClass = IMainCoreClient::class)
    fun onChangeAttention(isEditStatus: Boolean) {
        // Turning edit mode on is ignored when there is no adapter or no data. Turning it off is
        // always applied.
        if (isEditStatus) {
            if (mAdapter == null) {
                return
            }
            if (CollectionUtils.isEmpty(mAdapter!!.data)) {
                return
            }
        }
        mAdapter!!.isEditMode = isEditStatus
    }

    override fun refreshOrLoadMore() {
        mvpPresenter!!.loadFans(currentPage)
    }

    override fun showFansList(homeRoomInfos: List<FansUser>) {
        // dealResponse comes from the base list fragment and handles the current page's result.
        dealResponse(homeRoomInfos)
    }

    override fun notifyAttentionItem(attentionInfo: FansUser, position: Int) {
        mAdapter!!.removeUser(attentionInfo, position)
        // The uid and position are sent after the local removal so other views can drop the same
        // fan.
        CoreManager.notifyClients(
            AttentionEventTarget::class.java,
            "notifyAttentionItem",
            attentionInfo.uid,
            position
        )
    }

    companion object {
        fun getTag(): String {
            // Fixed tag string for this fragment.
            return "HomeFansUserList"
        }

        fun newInstance(): FansUserListFragment {
            // Arguments are set to an empty bundle, and nothing is passed in.
            val args = Bundle()
            val fragment = FansUserListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
