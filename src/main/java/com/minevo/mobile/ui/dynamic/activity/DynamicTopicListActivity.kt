/*
 * Shows the list of dynamic topics and opens a topic's detail page when a row is tapped. The
 * presenter's loadTopicList serves both the first page and load-more, and its results come back
 * through showTopicListData into the base list's showDataOnView. Pull-to-refresh is switched off,
 * so in this class loading starts only from requestFirstPage and loadMore.
 */
package com.minevo.mobile.ui.dynamic.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.ui.dynamic.adapter.DynamicTopicAdapter
import util.CollectionUtils
import dynamicview.DynamicView

/**
 * 动态话题列表
 */
@CreatePresenter(DynamicPresenter::class)
class DynamicTopicListActivity : BaseMvpListActivity<DynamicTopicAdapter, DynamicView, DynamicPresenter>(),
    DynamicView {

    // ============================================================================================================= //
    // View区域
    // ============================================================================================================= //

    /**
     * 获取页面的标题文字
     */
    override fun getTitleText() = getString(R.string.s_all_topics)

    /**
     * Returning false turns off pull-to-refresh for this list.
     */
    override fun isRefreshEnabled() = false

    // ============================================================================================================= //
    // Data区域
    // ============================================================================================================= //

    /**
     * 创建自定义Adapter
     */
    override fun createAdapter() = DynamicTopicAdapter()

    /**
     * 第一次请求数据
     */
    override fun requestFirstPage() {
        // This is the same call loadMore makes: no page number is passed from here, and the result
        // of showRefreshIcon() is handed on as the flag.
        mvpPresenter.loadTopicList(showRefreshIcon())
    }

    /**
     * 加载更多
     */
    override fun loadMore() {
        // This is identical to requestFirstPage, so which page comes back is decided by the
        // presenter, not by this class.
        mvpPresenter.loadTopicList(showRefreshIcon())
    }

    /**
     * 动态话题数据
     */
    override fun showTopicListData(dynamicList: List<DynamicTopicInfo>?) {
        // A null list is passed to showDataOnView unchanged, and the base list handles it.
        showDataOnView(dynamicList)
    }

    // ============================================================================================================= //
    // Event区域
    // ============================================================================================================= //

    /**
     * 设置监听器
     */
    override fun setListener() {
        // The activity itself is the listener, so every row tap arrives in onItemClick below.
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * RecyclerView的Item点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // This guard stops an index into a null adapter or an empty data list.
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val topicInfo = mAdapter.data[position]
            // Null entries are skipped. Otherwise the tapped topic's id and title are sent on, so
            // a topic with id 12 opens DynamicTopicDetailActivity with 12 and its title.
            topicInfo?.let { info -> DynamicTopicDetailActivity.start2(this, info.id, info.title) }
        }
    }

    companion object {

        /**
         * 启动页面
         */
        fun start(context: Context) {
            // This is a plain launch with no extras; everything shown is loaded through the
            // presenter.
            context.startActivity(Intent(context, DynamicTopicListActivity::class.java))
        }
    }
}
