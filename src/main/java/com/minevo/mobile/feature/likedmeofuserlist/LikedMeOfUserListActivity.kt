/*
 * Shows a paged grid of recent visitor records for the logged-in user and opens a user's profile
 * when a row is tapped. A preload model from the launching intent supplies the logged user's VIP
 * flag. That flag decides whether the upgrade prompt is shown and is copied onto every record
 * before it becomes a list item. Data moves from loadData or requestData through the presenter's
 * loadRecentVisitors, back into showVisitorRecords, and on to setListData.
 */
package com.minevo.mobile.feature.likedmeofuserlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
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
import app.liked.LikedMeOfUserListPreloadModel

@CreatePresenter(value = UserMsgPresenter::class)
class LikedMeOfUserListActivity : BaseMvpListActivity<LikedMeOfUserListAdapter, FriendView, UserMsgPresenter>(),
    FriendView {

    companion object {
        /**
         * Intent extra key for the parcelable preload model; getLayoutId reads it with !!, so
         * starting this activity without the extra throws.
         */
        private const val preloadModelKey = "keyOfPreloadModel"
    }

    /**
     * Assigned in getLayoutId; initViews and showVisitorRecords read it, so getLayoutId must run
     * before either of them or they throw UninitializedPropertyAccessException.
     */
    private lateinit var preloadModel: LikedMeOfUserListPreloadModel
    private var layoutManager: CustomGridLayoutManager? = null
    private lateinit var becomeVipContainer: View
    private lateinit var clickableView: View

    private fun onBecomeVipClick() {
        CommonWebViewActivity.start(this, UriProvider.getVipDetailUrl())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The created manager is stored in the layoutManager field as well as returned.
        return CustomGridLayoutManager(this).also { layoutManager = it }
    }

    override fun onListenersPrepared() {
        // The adapter must already exist here because of the !!.
        adapter!!.setOnItemClickListener(this)
    }

    override fun initViews() {
        super.initViews()

        findViewById<View>(R.id.become_vip_button).setOnClickListener { onBecomeVipClick() }
        becomeVipContainer = findViewById(R.id.become_vip_container)
        clickableView = findViewById(R.id.clickable_view)
        // Only non-VIP users see the upgrade prompt
        if (preloadModel.isVipOfLoggedUser) {
            // Both branches set clickability and visibility, so the view state depends only on the
            // preload flag.
            clickableView.isClickable = false
            becomeVipContainer.visibility = View.GONE
        } else {
            clickableView.isClickable = true
            becomeVipContainer.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        // Both loadData and requestData fetch page currentPage from the recent-visitors URL; the
        // result comes back through showVisitorRecords.
        mvpPresenter!!.loadRecentVisitors(currentPage, UriProvider.getRecentVisitors())
    }

    override fun requestData() {
        mvpPresenter!!.loadRecentVisitors(currentPage, UriProvider.getRecentVisitors())
    }

    override fun getTitleText(): String {
        return getString(R.string.s_121_like_me)
    }

    override fun createAdapter(): LikedMeOfUserListAdapter {
        return LikedMeOfUserListAdapter()
    }

    override fun getLayoutId(): Int {
        preloadModel = intent.getParcelableExtra(preloadModelKey)!!
        return R.layout.activity_layout_visitor_records
    }

    override fun showVisitorRecords(memberInfos: UserVisitorVisitorRecordResult?) {
        // A null result and an empty list both replace the rows with an empty list, so no stale
        // entries remain.
        if (memberInfos == null || memberInfos.list.isEmpty()) {
            setListData(ArrayList<LikedMeOfUserListItem>())
        } else {
            val list = memberInfos.list
            val uiModels = ArrayList<LikedMeOfUserListItem>(list.size)
            list.forEach { item ->
                item.isVipOfLoggedUser = preloadModel.isVipOfLoggedUser
                uiModels.add(LikedMeOfUserListItem.fromVisitorRecord(item))
            }
            setListData(uiModels)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (!hasAdapterData()) return

        // getOrNull returns null when the position is outside the data (for example position 5
        // with 3 items), and the tap is then ignored.
        val itemUIModel = this.adapter?.data?.getOrNull(position)
        if (itemUIModel != null) {
            UserInfoActivity.start(this, itemUIModel.uid)
        }
    }
}
