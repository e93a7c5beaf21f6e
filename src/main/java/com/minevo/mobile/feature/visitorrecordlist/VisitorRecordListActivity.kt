/*
 * Screen listing the logged user's recent visitors, loaded page by page through UserMsgPresenter
 * and shown with VisitorRecordListAdapter. The PreloadModel passed in the intent under key is read
 * in getLayoutId. initViews and showVisitorRecords read preloadModel, so getLayoutId must run
 * first or the lateinit access throws. Its VIP flag decides whether the become-VIP banner shows,
 * and it is copied into every mapped row so the adapter can reveal or hide visitor details.
 */
package com.minevo.mobile.feature.visitorrecordlist

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.ActivityLayoutVisitorRecordsBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.UserVisitorVisitorRecordResult
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.contract.presenter.UserMsgPresenter
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.CustomGridLayoutManager
import app.ui.view.FriendView
import user.vip.PreloadModel
import analytics.EventTracker

@CreatePresenter(UserMsgPresenter::class)
class VisitorRecordListActivity :
    BaseMvpListActivity<VisitorRecordListAdapter, FriendView, UserMsgPresenter>(),
    FriendView {
    /**
     * Assigned only in getLayoutId from the launching intent.
     */
    private lateinit var preloadModel: PreloadModel

    private var layoutManager: CustomGridLayoutManager? = null

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        CustomGridLayoutManager(this).also { this.layoutManager = it }

    override fun onListenersPrepared() {
        // Routes row taps to onItemClick below; the adapter must already exist when this runs, or
        // the !! throws.
        adapter!!.onItemClickListener = this
    }

    /**
     * Opens the VIP detail web page and logs the tap; shared by the banner button and the empty
     * view's button.
     */
    private fun openVipDetail() {
        CommonWebViewActivity.start(this, UriProvider.getVipDetailUrl())
        EventTracker.logEvent("click_visitor_vip_buton")
    }

    private val binding: ActivityLayoutVisitorRecordsBinding by viewBinding(ActivityLayoutVisitorRecordsBinding::bind)

    override fun initViews() {
        super.initViews()
        // VIP users get no banner and a non-clickable separator, while others see the banner,
        // whose button opens the VIP page.
        when {
            preloadModel.isVipOfLoggedUser -> {
                binding.separatorView.isClickable = false
                binding.becomeVipContainer.isVisible = false
            }

            else -> {
                binding.separatorView.isClickable = true
                binding.becomeVipContainer.isVisible = true
                binding.actionButton.setOnClickListener { openVipDetail() }
            }
        }
    }

    /**
     * On an empty result the banner is hidden whatever the VIP status, and the empty view's own
     * become-VIP button takes its place.
     */
    override fun showNoDataMessage(message: CharSequence?) {
        removeStatusFragment()
        binding.separatorView.isClickable = false
        val becomeVipContainer = binding.becomeVipContainer
        becomeVipContainer.isVisible = false
        // Inflated with recordsList as parent only for layout params and left unattached, because
        // the adapter adds it as its empty view.
        val inflatedEmptyView = layoutInflater.inflate(
            R.layout.item_visitor_record_empty,
            binding.recordsList,
            false
        )
        val becomeVipButton = inflatedEmptyView.findViewById<Button>(R.id.btn_become_vip)
        becomeVipButton.setOnClickListener { openVipDetail() }
        adapter?.setEmptyView(inflatedEmptyView)
    }

    override fun loadData() {
        // loadData and requestData issue the same request for currentPage.
        mvpPresenter!!.loadRecentVisitors(currentPage, UriProvider.getRecentVisitors())
    }

    override fun requestData() {
        mvpPresenter!!.loadRecentVisitors(currentPage, UriProvider.getRecentVisitors())
    }

    override fun getTitleText(): String {
        return getString(R.string.recent_visitors)
    }

    override fun getLayoutId(): Int {
        // getParcelableExtra returns null when the extra is absent, and the !! then throws, so
        // this screen must be started through createIntent.
        val preloadModel = intent.getParcelableExtra<PreloadModel>(key)!!
        this.preloadModel = preloadModel
        return R.layout.activity_layout_visitor_records
    }

    override fun showVisitorRecords(memberInfos: UserVisitorVisitorRecordResult) {
        // Each item's isVipOfLoggedUser is overwritten with the viewer's status before mapping, so
        // every row on a page shares one value.
        setListData(memberInfos.list.map {
            it.isVipOfLoggedUser = this.preloadModel.isVipOfLoggedUser
            UserVisitorRecordListItemUIModel.fromListItem(it)
        })
    }

    override fun createAdapter(): VisitorRecordListAdapter = VisitorRecordListAdapter()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Each guard returns silently, so a tap on a position that no longer exists opens nothing.
        if (!hasAdapterData()) return
        val listAdapter = this.adapter ?: return
        val items = listAdapter.data ?: return
        val item = items.getOrNull(position) ?: return
        UserInfoActivity.start(this, item.uid)
    }

    companion object Navigator {
        /**
         * Extra name shared by createIntent and getLayoutId.
         */
        val key: String = "keyOfPreloadModel"

        /**
         * Both events are logged when the intent is built, not when the screen actually appears.
         */
        fun createIntent(context: Context, preloadModel: PreloadModel): Intent {
            EventTracker.logEvent("click_visitor")
            EventTracker.logEvent("page_show_visitor")
            return Intent(context, VisitorRecordListActivity::class.java).also {
                it.putExtra(key, preloadModel)
            }
        }
    }
}
