/*
 * Lets the user pick one topic from a list and returns that choice to the screen that opened it.
 * `start` launches it for a result and passes the current topic id under "TOPIC_ID".
 * `handleIntent` stores that id, and `createAdapter` hands it to the adapter. Loading goes through
 * the presenter, which calls back into `showTopicList`. A tap on a row puts the row's id and title
 * into a result intent, sets `RESULT_OK` and finishes.
 */
package com.minevo.mobile.feature.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import util.CollectionUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.adapter.DynamicTopicSelectAdapter
import app.ui.view.DynamicView

@CreatePresenter(DynamicPresenter::class)
class DynamicTopicSelectListActivity : BaseMvpListActivity<DynamicTopicSelectAdapter, DynamicView, DynamicPresenter>(), DynamicView {

    /**
     * Stays 0 when no "TOPIC_ID" extra is present; it is read only when the adapter is created.
     */
    private var topicId: Long = 0

    override fun onListenersPrepared() {
        // Without this registration, `onItemClick` is never called and a tap cannot return a
        // result.
        adapter.onItemClickListener = this
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads from the activity's own adapter, not the callback argument
        this.adapter?.run {
            // Guards against a tap arriving while the adapter holds no data; the position itself
            // is not range-checked.
            if (CollectionUtils.isNotEmpty(data)) {
                finishWithTopic(data[position] as DynamicTopicInfo)
            }
        }
    }

    override fun handleIntent(intent: Intent?) {
        intent?.run {
            // A missing extra gives 0L, the same as the field's default.
            topicId = getLongExtra("TOPIC_ID", 0L)
        }
    }

    override fun showTopicList(dynamicList: List<DynamicTopicInfo>?) {
        setListData(dynamicList)
    }

    override fun loadData() {
        // Both the initial load and a refresh request the same `currentPage` from the presenter.
        mvpPresenter.loadTopicList(currentPage)
    }

    override fun requestData() {
        mvpPresenter.loadTopicList(currentPage)
    }

    override fun getTitleText(): String {
        return getString(R.string.s_choose_topic)
    }

    override fun createAdapter(): DynamicTopicSelectAdapter {
        return DynamicTopicSelectAdapter(topicId)
    }

    override fun isLoadMoreEnabled(): Boolean {
        // With load more off, only the page from `loadData` or `requestData` is ever shown.
        return false
    }

    /**
     * A null topic leaves the activity open with no result set.
     */
    private fun finishWithTopic(topicInfo: DynamicTopicInfo?) {
        topicInfo?.run {
            Intent().also {
                it.putExtra("TOPIC_ID", topicInfo.id)
                it.putExtra("TOPIC_TITLE", topicInfo.title)
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

    companion object {

        /**
         * The caller receives the choice in `onActivityResult` under the given `requestCode`, as
         * "TOPIC_ID" and "TOPIC_TITLE".
         */
        fun start(context: Activity, topicId: Long, requestCode: Int) {
            Intent(context, DynamicTopicSelectListActivity::class.java).also {
                it.putExtra("TOPIC_ID", topicId)
                context.startActivityForResult(it, requestCode)
            }
        }
    }
}
