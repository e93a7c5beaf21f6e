/*
 * Lists all topics through the shared list base class, which supplies the adapter, the title and
 * paging. Both the first load and refresh ask the presenter for currentPage, and the result comes
 * back through showTopicList. Load-more is off, so only that one request fills the list. Tapping a
 * row opens the detail screen with that topic's id and title.
 */
package com.minevo.mobile.feature.dynamic.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.adapter.DynamicTopicAdapter
import util.CollectionUtils as ListUtil
import app.ui.view.DynamicView

@CreatePresenter(DynamicPresenter::class)
class DynamicTopicListActivity :
    BaseMvpListActivity<DynamicTopicAdapter, DynamicView, DynamicPresenter>(),
    DynamicView {

    override fun getTitleText(): String {
        return getString(R.string.s_all_topics)
    }

    /**
     * With load-more disabled, currentPage is never advanced here, and refresh is the only way to
     * reload.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createAdapter(): DynamicTopicAdapter {
        return DynamicTopicAdapter()
    }


    override fun onListenersPrepared() {
        adapter.setOnItemClickListener(this)
    }

    override fun showTopicList(dynamicList: List<DynamicTopicInfo>?) {
        setListData(dynamicList)
    }

    override fun requestData() {
        mvpPresenter.loadTopicList(currentPage)
    }

    /**
     * Refresh sends the same request as the first load and relies on the base class to manage
     * currentPage.
     */
    override fun onRefresh() {
        mvpPresenter.loadTopicList(currentPage)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads the item at the tapped position from the adapter's data. It does nothing when the
        // list is empty or the item is null.
        if (ListUtil.isNotEmpty(this.adapter.data)) {
            val topicInfo: DynamicTopicInfo? = this.adapter.data[position]
            if (topicInfo != null) {
                DynamicTopicDetailActivity.Launcher.start(
                    this, topicInfo.id, topicInfo.title
                )
            }
        }
    }

    companion object Launcher {

        /**
         * Takes no extras; the topic list is fetched after the screen opens.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DynamicTopicListActivity::class.java))
        }
    }
}
