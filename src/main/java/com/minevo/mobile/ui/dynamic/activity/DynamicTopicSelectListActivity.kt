/*
 * Lets the user pick one topic and returns it to the calling activity as a result. The caller
 * starts it with startActivityForResult and a topic id, which readIntentExtras stores in topicId
 * and createAdapter hands to DynamicTopicSelectAdapter. Topics load through the presenter's
 * loadTopicList for both the first page and more pages, and they come back through
 * showTopicListData. A tap on a row puts that topic's id and title into the result intent, sets
 * RESULT_OK and closes the page.
 */
package com.minevo.mobile.ui.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.ui.dynamic.adapter.DynamicTopicSelectAdapter
import util.CollectionUtils
import dynamicview.DynamicView

/**
 * 动态话题选择列表
 */
@CreatePresenter(DynamicPresenter::class)
class DynamicTopicSelectListActivity : BaseMvpListActivity<DynamicTopicSelectAdapter, DynamicView, DynamicPresenter>(),
    DynamicView {

    // ============================================================================================================= //
    // View区域
    // ============================================================================================================= //

    /**
     * 获取页面的标题文字
     */
    override fun getTitleText() = getString(R.string.s_choose_topic)

    /**
     * Pull-to-refresh is off, so the list loads only through requestFirstPage and loadMore.
     */
    override fun isRefreshEnabled() = false

    // ============================================================================================================= //
    // Data区域
    // ============================================================================================================= //

    /**
     * 创建自定义Adapter
     */
    override fun createAdapter() = DynamicTopicSelectAdapter(topicId)

    /**
     * 第一次请求数据
     */
    override fun requestFirstPage() {
        // This is the same presenter call loadMore uses; the presenter decides which page is
        // fetched.
        mvpPresenter.loadTopicList(showRefreshIcon())
    }

    /**
     * 加载更多
     */
    override fun loadMore() {
        // This is identical to requestFirstPage; no page index is passed from this class.
        mvpPresenter.loadTopicList(showRefreshIcon())
    }

    /**
     * 动态话题数据
     */
    override fun showTopicListData(dynamicList: List<DynamicTopicInfo>?) {
        // A null list goes to showDataOnView unchanged.
        showDataOnView(dynamicList)
    }

    // ============================================================================================================= //
    // Intent区域
    // ============================================================================================================= //

    /**
     * 读取意图
     */
    override fun readIntentExtras(intent: Intent?) {
        // A null intent leaves topicId at its default of 0.
        if (intent != null) {
            // A missing extra also yields 0. createAdapter passes topicId to the adapter, so this
            // must run before the adapter is created, or the adapter sees 0.
            topicId = intent.getLongExtra(KEY_TOPIC_ID, 0)
        }
    }

    // ============================================================================================================= //
    // Event区域
    // ============================================================================================================= //

    /**
     * 设置监听器
     */
    override fun setListener() {
        // The activity is its own click listener, so taps reach onItemClick.
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * RecyclerView的Item点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // This guard prevents an index into a null adapter or empty data.
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            // Selecting a row ends the page at once; there is no separate confirm step.
            returnSelectedTopic(mAdapter.data[position])
        }
    }

    /**
     * 返回话题信息
     */
    private fun returnSelectedTopic(topicInfo: DynamicTopicInfo?) {
        // A null item does nothing: no result is set and the page stays open.
        topicInfo?.let { info ->
            val resultIntent = Intent()
            // The result id uses the same "TOPIC_ID" key as the incoming extra, so the caller
            // reads both under one key.
            resultIntent.putExtra(KEY_TOPIC_ID, info.id)
            // The title travels with the id, so the caller can show the chosen topic without a
            // second lookup.
            resultIntent.putExtra(KEY_TOPIC_TITLE, info.title)
            // RESULT_OK with this intent reaches the caller's onActivityResult. Leaving with back
            // sets no result here.
            setResult(RESULT_OK, resultIntent)
            // The page finishes right after the result is set, so a single tap both chooses the
            // topic and returns.
            finish()
        }
    }

    /**
     * Only start reaches outside the class; both keys are private, so callers use the "TOPIC_ID"
     * and "TOPIC_TITLE" strings directly.
     */
    companion object {

        /**
         * 以请求码启动页面
         */
        fun start(context: Activity, topicId: Long, requestCode: Int) {
            // The context must be an Activity, because startActivityForResult is called on it.
            val intent = Intent(context, DynamicTopicSelectListActivity::class.java)
            // The id sent here becomes topicId and is what the adapter receives.
            intent.putExtra(KEY_TOPIC_ID, topicId)
            // requestCode comes back unchanged in the caller's onActivityResult, which is how the
            // caller tells this result apart.
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * 话题ID
         */
        private const val KEY_TOPIC_ID = "TOPIC_ID"

        /**
         * 话题标题
         */
        private const val KEY_TOPIC_TITLE = "TOPIC_TITLE"
    }

    /**
     * 话题ID
     */
    private var topicId: Long = 0
}
