/*
 * Shows the message rows that FriendMessageListPresenter supplies and opens a one-to-one chat when
 * a row is tapped. Lazy loading, reloading and refresh-or-load-more all call the same fetchList,
 * and its results come back through showItems into the base class's dealResponse.
 */
package com.minevo.mobile.feature.message.friendmessagelist

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.FriendMessageListPresenter
import com.minevo.mobile.contract.ItemListView
import com.minevo.mobile.feature.message.fragment.childlist.ChildListAdapter
import app.message.list.MessageChildListItemUiModel

@CreatePresenter(FriendMessageListPresenter::class)
class FriendMessageListFragment : BaseMvpListFragment<ChildListAdapter, ItemListView, FriendMessageListPresenter>(), ItemListView {

    companion object {}

    override fun initAdapter(): ChildListAdapter {
        return ChildListAdapter()
    }

    override fun showItems(itemUIModels: List<MessageChildListItemUiModel>) {
        dealResponse(itemUIModels)
    }

    override fun initClickListener() {
        super.initClickListener()
        // The fragment itself receives both whole-row taps and taps on a row's child views.
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = adapter?.getItem(position)
        // A null item or one of another type opens no chat.
        if (item is MessageChildListItemUiModel) {
            P2PMessageActivity.start(requireContext(), item.uid, null, null)
        }
    }

    override fun onLazyLoadData() {
        // The !! makes a missing presenter throw instead of skipping the load.
        mvpPresenter!!.fetchList()
    }

    override fun onReloadData() {
        mvpPresenter!!.fetchList()
    }

    override fun refreshOrLoadMore() {
        // Refresh and load-more pass no page, so both run the same fetch.
        mvpPresenter!!.fetchList()
    }
}
