/*
 * Shows the friend message list through FriendMessageListPresenter and opens a one-to-one chat
 * when a row is tapped. The first lazy load, a reload and a refresh or load-more each ask the
 * presenter for a fresh list. The presenter answers through showMessageList, which hands the rows
 * to the base list handling in dealResponse.
 */
package com.minevo.mobile.ui.message.friendmessagelist

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.ui.message.fragment.childlist.ChildListAdapter
import app.message.list.MessageChildListItemUiModel as ChildListItemModel

@CreatePresenter(FriendMessageListPresenter::class)
class FriendMessageListFragment : BaseMvpListFragment<ChildListAdapter, FriendMessageListView, FriendMessageListPresenter>(),
        FriendMessageListView {

    companion object {
    }

    override fun initAdapter(): ChildListAdapter {
        return ChildListAdapter()
    }

    override fun showMessageList(itemUIModels: List<ChildListItemModel>) {
        dealResponse(itemUIModels)
    }

    override fun initClickListener() {
        super.initClickListener()
        // Both listeners point at this fragment, so row taps arrive in onItemClick below.
        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        (adapter?.getItem(position) as? ChildListItemModel)?.also {
            P2PMessageActivity.start(requireContext(), it.accountId, null, null)
        }
    }

    override fun onLazyLoadData() {
        // Calls fetchList with its defaults, which means page 1 and live data rather than fake
        // data.
        mvpPresenter.fetchList()
    }

    override fun onReloadData() {
        mvpPresenter.fetchList()
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.fetchList()
    }

    override fun showSwitchRoomDialog(roomUid: Long, type: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, type)
    }

}
