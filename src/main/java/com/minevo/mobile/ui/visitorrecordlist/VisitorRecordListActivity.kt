/*
 * Shows the logged-in user's recent visitors as a paged grid, with a VIP upsell for users who are
 * not VIP. createIntent stores a VisitorPreloadModel in the intent, and getLayoutId reads it back.
 * initViews and showRecords then use its isVipOfLoggedUser flag. refreshData and requestData both
 * ask UserMsgPresenter for the current page of recent visitors. showRecords, the MessageView
 * callback, turns each record into a VisitorRecordItem for the adapter, and tapping a row opens
 * that visitor's profile when canClickItem allows it.
 */
package com.minevo.mobile.ui.visitorrecordlist

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.model.UserVisitorVisitorRecordResult
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.presenter.msg.UserMsgPresenter
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import com.minevo.mobile.ui.web.CommonWebViewActivity
import com.minevo.mobile.utils.CustomGridLayoutManager
import analytics.AnalyticsTracker
import messageview.MessageView
import visitor.VisitorPreloadModel

@CreatePresenter(UserMsgPresenter::class)
class VisitorRecordListActivity : BaseMvpListActivity<VisitorRecordListAdapter, MessageView, UserMsgPresenter>(),
    MessageView {

    private lateinit var becomeVipContainer: View
    private lateinit var layoutManager: CustomGridLayoutManager
    private lateinit var clickableView: View
    /**
     * Assigned in getLayoutId from the intent extra and read by initViews and showRecords, so
     * getLayoutId must run before them or the lateinit access throws.
     */
    private lateinit var preloadModel: VisitorPreloadModel

    override fun getTitleText(): String = getString(R.string.recent_visitors)

    override fun initViews() {
        super.initViews()

        findViewById<AppCompatTextView>(R.id.tips_text_view).text =
            getString(R.string.s_1280_become_, "VIP")

        findViewById<View>(R.id.become_vip_button).setOnClickListener { openVipDetail() }
        becomeVipContainer = findViewById(R.id.become_vip_container)
        clickableView = findViewById(R.id.clickable_view)
        // Non-VIP users get the upsell overlay that blocks the list.
        if (preloadModel.isVipOfLoggedUser) {
            // The clickable flag of clickable_view follows the same VIP check as the container's
            // visibility, so the two always switch together.
            clickableView.isClickable = false
            becomeVipContainer.visibility = View.GONE
        } else {
            clickableView.isClickable = true
            becomeVipContainer.visibility = View.VISIBLE
        }
    }

    private fun openVipDetail() {
        CommonWebViewActivity.start((this)!!, UriProvider.getVipDetailUrl())
        AnalyticsTracker.track("click_visitor_vip_buton")
    }


    override fun bindListeners() {
        mAdapter!!.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (canClickItem()) {
            // getOrNull returns null for a position outside the current data, so a stale position
            // does nothing instead of throwing.
            val item = (mAdapter as VisitorRecordListAdapter?)?.data?.getOrNull(position) ?: return
            UserInfoActivity.start(this, item.uid)
        }
    }

    override fun getLayoutId(): Int {
        // The non-null assertion throws if the activity was started without the extra under
        // preloadModelKey, the key createIntent uses.
        preloadModel = intent.getParcelableExtra(preloadModelKey)!!
        return R.layout.activity_layout_visitor_records
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        layoutManager = CustomGridLayoutManager(this)
        return layoutManager
    }

    override fun createAdapter(): VisitorRecordListAdapter = VisitorRecordListAdapter()

    override fun showRecords(memberInfos: UserVisitorVisitorRecordResult?) {
        if (memberInfos != null && !memberInfos.list.isEmpty()) {
            setListData(memberInfos.list.map {
                // Each record is stamped with the viewer's VIP flag before conversion, so the flag
                // travels with it into VisitorRecordItem.from.
                it.isVipOfLoggedUser = preloadModel.isVipOfLoggedUser
                VisitorRecordItem.from(it)
            })
        } else {
            // A null result and an empty list both clear the grid by setting an empty list.
            setListData(arrayListOf())
        }
    }

    override fun refreshData() {
        // refreshData and requestData send the same request, and only getCurrentPage decides which
        // page is fetched.
        mvpPresenter!!.loadVisitorRecords(getCurrentPage(), UriProvider.getRecentVisitors())
    }

    override fun requestData() {
        mvpPresenter!!.loadVisitorRecords(getCurrentPage(), UriProvider.getRecentVisitors())
    }

    companion object {

        private val preloadModelKey = "keyOfPreloadModel"

        fun getKey(): String = preloadModelKey

        fun createIntent(
            context: Context,
            preloadModel: VisitorPreloadModel
        ): Intent {
            // Both events are tracked every time an intent is built, even if the activity is never
            // started.
            AnalyticsTracker.track("click_visitor")
            AnalyticsTracker.track("page_show_visitor")
            val intent = Intent(context, VisitorRecordListActivity::class.java)
            intent.putExtra(getKey(), preloadModel)
            return intent
        }
    }
}
