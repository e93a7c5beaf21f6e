/*
 * Shows a paged list of fans users through HomePresenter and the list base class. Loaded pages
 * arrive in showFans, and item child clicks open the user's room, ask to unfollow, or open the
 * profile. An unfollow goes through the presenter's attentionFan; showFanUser removes that row and
 * forwards its uid and position to AttentionCoreClient listeners. The toolbar's right button flips
 * editMode and broadcasts it through CoreManager, and onChangeAttention applies the received value
 * to the adapter.
 */
package com.minevo.mobile.feature.fansuserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import attention.AttentionCoreClient
import app.ui.view.FollowersView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentHomeFansUserListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.FansUser
import com.pelridor.xchat_core.event.IMainCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.HomePresenter
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.widget.RecyclerViewNoBugLinearLayoutManager
import com.minevo.mobile.room.avroom.other.RoomLauncher
import util.CollectionUtils

@CreatePresenter(HomePresenter::class)
class FansUserListFragment : BaseMvpListFragment<FansUserListAdapter, FollowersView, HomePresenter>(), FollowersView {
    /**
     * Starts false, so the first toggle enters edit mode; it picks the toolbar title and is the
     * value broadcast to IMainCoreClient.
     */
    private var editMode = false
    /**
     * Set in getRootLayout; getBinding throws if it is read before then.
     */
    private var binding: FragmentHomeFansUserListBinding? = null
    private val getBinding: FragmentHomeFansUserListBinding
        get() = binding!!

    companion object {
        val tag = "HomeFansUserList"
        fun newInstance(): FansUserListFragment {
            // The arguments bundle is empty; it only gives the fragment a non-null arguments
            // object.
            val args = Bundle()
            val fragment = FansUserListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initAdapter(): FansUserListAdapter {
        return FansUserListAdapter(false)
    }

    override fun showFans(homeRoomInfos: List<FansUser>) {
        // Each loaded page goes to the base class's dealResponse.
        dealResponse(homeRoomInfos)
    }

    override fun showFanUser(attentionInfo: FansUser, position: Int) {
        val fansUserListAdapter = mAdapter
        // The row is removed by position, and the same uid and position are then sent to
        // AttentionCoreClient listeners.
        fansUserListAdapter.removeUser(attentionInfo,position)
        //通知主页面关注页面需要更新数据
        CoreManager.notifyClients(AttentionCoreClient::class.java, "notifyAttentionItem", attentionInfo.uid, position)
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment host attaches the returned root view
        // itself.
        binding = FragmentHomeFansUserListBinding.inflate(inflater, container, false)
        return getBinding!!.root
    }

    override fun initClickListener() {
        // The fragment is both listeners, so every child tap in a row reaches onItemChildClick
        // below.
        mAdapter.setOnItemClickListener(this)
        mAdapter.onItemChildClickListener = this
    }

    override fun initManager(): RecyclerView.LayoutManager {
        return RecyclerViewNoBugLinearLayoutManager(mContext)
    }


    /**
     * Runs when a CoreManager broadcast of "onChangeAttention" on IMainCoreClient is delivered,
     * such as the one from toggleEditMode. Entering edit mode is dropped when the adapter has no
     * data, for example a true value with an empty list leaves the adapter unchanged, while
     * leaving edit mode is always applied.
     */
    @CoreClient(coreClientClass = IMainCoreClient::class)
    fun onChangeAttention(isEditStatus: Boolean) {
        if (isEditStatus) {
            if (mAdapter == null) {
                return
            }
            if (CollectionUtils.isEmpty(mAdapter.data)) {
                return
            }
        }
        mAdapter.setEditMode(isEditStatus)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Stops before data[position] is read on an empty list.
        if (isAdapterDataEmpty) {
            return
        }
        val fansUserListAdapter = mAdapter
        val fansUser = fansUserListAdapter.data[position]
        // fd_view opens the user's room with uid and inRoom.type, and both are force-unwrapped.
        // dt_cancel asks for confirmation, and any other child opens the profile.
        if (view.id == R.id.fd_view||view.id == R.id.dt_cancel) {
            if (view.id == R.id.fd_view) {
                RoomLauncher.openRoom(mContext, fansUser.uid!!.toLong(),fansUser.inRoom!!.type)
            } else {
                //取消关注
                dialogManager.showConfirmDialog(getString(R.string.s_are_you_sure_you_want_to_unfollow_,fansUser.nick?:""), true ) {unfollowUser(fansUser,position)}

            }
        } else {
            //进入详情页面
            UserInfoActivity.start(requireContext(), fansUser.uid!!.toLong())
        }
    }

    /**
     * 取消关注操作
     */
    private fun unfollowUser(fansUser: FansUser, position: Int) {
        // The confirm dialog is closed before the request is sent.
        dialogManager.dismissDialog()
        mvpPresenter.attentionFan(fansUser, position)
    }
    override fun onLazyLoadData() {
        // Lazy load, reload and refresh or load-more all request getCurrentPage(); only reload
        // shows the loading state first.
        mvpPresenter.loadFans(getCurrentPage())
    }

    override fun onReloadData() {
        showLoading()
        mvpPresenter.loadFans(getCurrentPage())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding!!.toolbar.setOnLeftImgBtnClickListener { exitPage() }
        // The right button starts hidden, but its click listener is still attached on the next
        // line.
        getBinding!!.toolbar.setRightTitleBtnVisibility(View.GONE)
        getBinding!!.toolbar.setOnRightBtnClickListener { view -> toggleEditMode(view) }
    }

    private fun exitPage() {
        finish()
    }

    private fun toggleEditMode(view: View) {
        editMode = !editMode
        getBinding!!.toolbar.setRightBtnTitle(getString( if (editMode) R.string.s_complete else R.string.s_edit ))
        // The new state goes to every IMainCoreClient subscriber, for example onChangeAttention.
        CoreManager.notifyClients(IMainCoreClient::class.java, "onChangeAttention", editMode)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.loadFans(getCurrentPage())
    }
}
