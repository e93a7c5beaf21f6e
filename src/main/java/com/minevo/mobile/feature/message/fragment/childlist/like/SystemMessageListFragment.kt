package com.minevo.mobile.feature.message.fragment.childlist.like

import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.contract.ChildListPresenter
import com.minevo.mobile.feature.message.fragment.childlist.ChildListFragment

/**
 * The system message list: every load shows all recent contacts, with no channel filter.
 */
@CreatePresenter(ChildListPresenter::class)
class SystemMessageListFragment : ChildListFragment() {

    override fun onLazyLoadData() {
        mvpPresenter!!.fetchSystemMessageList()
    }

    override fun onReloadData() {
        mvpPresenter!!.fetchSystemMessageList()
    }

    override fun refreshOrLoadMore() {
        mvpPresenter!!.fetchSystemMessageList()
    }
}
