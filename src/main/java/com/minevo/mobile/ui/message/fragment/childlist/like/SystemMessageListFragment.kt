/*
 * Shows a child message list driven by ChildListPresenter. The lazy first load, reloads, refreshes
 * and load-mores each call loadPage, and the results return through showMessages into
 * dealResponse. Tapping a row opens a one-to-one chat with that row's contactId.
 */
package com.minevo.mobile.ui.message.fragment.childlist.like

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.ui.message.fragment.childlist.ChildListAdapter
import com.minevo.mobile.ui.message.fragment.childlist.ChildListFragment
import app.message.list.MessageChildListItemUiModel as ChildListItemModel
import com.minevo.mobile.ui.message.fragment.childlist.ChildListPresenter

@CreatePresenter(ChildListPresenter::class)
class SystemMessageListFragment : ChildListFragment() {

    override fun initAdapter(): ChildListAdapter =
        ChildListAdapter()

    override fun showMessages(itemUIModels: List<ChildListItemModel>) {
        dealResponse(itemUIModels)
    }

    override fun initClickListener() {
        super.initClickListener()
        // Registers this fragment as both click listeners after the base setup, which is what
        // routes taps to onItemClick below.
        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (adapter?.getItem(position) as? ChildListItemModel)?.let {
            P2PMessageActivity.start(requireContext(), it.contactId, null, null)
        }
    }

    override fun onLazyLoadData() {
        (mvpPresenter!! as ChildListPresenter).loadPage()
    }

    override fun onReloadData() {
        (mvpPresenter!! as ChildListPresenter).loadPage()
    }

    /**
     * Refresh and load-more make the same call with no paging argument, so both go through one
     * loadPage.
     */
    override fun refreshOrLoadMore() {
        (mvpPresenter!! as ChildListPresenter).loadPage()
    }

}
