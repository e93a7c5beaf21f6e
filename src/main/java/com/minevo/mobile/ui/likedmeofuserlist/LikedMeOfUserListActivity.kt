/*
 * Shows a paged grid of users who liked the logged-in user, and hides their details unless that
 * user is a VIP. The PreloadModel from the intent is read in getLayoutId. initViews then uses it
 * to show or hide the upgrade banner, and onVisitorRecordsLoaded uses it to stamp each record with
 * the VIP flag before turning it into a LikedMeOfUserListItem. Refresh and load-more send the same
 * request and differ only in the page the base class reports. Tapping an item opens that user's
 * profile when item clicks are enabled.
 */
package com.minevo.mobile.ui.likedmeofuserlist

import android.view.View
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
import messageview.MessageView
import preload.PreloadModel

/**
 * 页面：收到赞的用户看到的 收到过赞的人 列表
 */
@CreatePresenter(UserMsgPresenter::class)
class LikedMeOfUserListActivity : BaseMvpListActivity<LikedMeOfUserListAdapter, MessageView, UserMsgPresenter>(),
        MessageView {

    companion object {
        /**
         * Intent extra name under which the caller must pass the PreloadModel; without it
         * getLayoutId throws a null-pointer exception.
         */
        private val preloadModelKey = "keyOfPreloadModel"
    }

    private lateinit var preloadModel: PreloadModel

    private lateinit var layoutManager: CustomGridLayoutManager

    private lateinit var becomeVipContainer: View
    private lateinit var clickableView: View

    override fun getLayoutId(): Int {
        // Read here because the base class asks for the layout before calling initViews, which
        // already needs preloadModel.
        preloadModel = intent.getParcelableExtra<PreloadModel>(preloadModelKey)!!
        return R.layout.activity_layout_visitor_records
    }

    override fun getPageTitle(): String {
        return getString(R.string.s_121_like_me)
    }

    override fun initViews() {
        super.initViews()

        findViewById<View>(R.id.become_vip_button).setOnClickListener {
            openVipPage()
        }
        becomeVipContainer = findViewById(R.id.become_vip_container)
        clickableView = findViewById(R.id.clickable_view)

        // Non-VIP users get the upgrade banner and a clickable overlay view; VIP users get
        // neither.
        if (preloadModel.isVipOfLoggedUser()) {
            clickableView.isClickable = false
            becomeVipContainer.visibility = View.GONE
        } else {
            clickableView.isClickable = true
            becomeVipContainer.visibility = View.VISIBLE
        }
    }

    override fun createAdapter(): LikedMeOfUserListAdapter {

        return LikedMeOfUserListAdapter()
    }

    override fun setupListeners() {
        // 设置点击事件监听器
        mAdapter!!.setOnItemClickListener(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        layoutManager = CustomGridLayoutManager(this)
        return layoutManager
    }

    override fun onRefreshData() {
        // 获取首页数据
        mvpPresenter!!.loadVisitorRecords(getCurrentPage(), UriProvider.getRecentVisitors())
    }

    override fun onLoadMoreData() {
        // 获取更多的数据
        mvpPresenter!!.loadVisitorRecords(getCurrentPage(), UriProvider.getRecentVisitors())
    }

    override fun onVisitorRecordsLoaded(memberInfos: UserVisitorVisitorRecordResult?) {
        // A null result and an empty list both replace the shown list with an empty one, so no
        // stale rows remain.
        if (memberInfos == null || memberInfos.list.isEmpty()) {
            setListData(mutableListOf())
        } else {
            setListData(memberInfos.list.map {
                // Each record is changed in place to carry the viewer's VIP flag, so the adapter
                // can decide per row whether to reveal the name and avatar.
                it.setVipOfLoggedUser(preloadModel.isVipOfLoggedUser())
                LikedMeOfUserListItem.fromVisitorRecord(it)
            })
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (isItemClickEnabled()) {
            // 跳转个人资料界面
            val likedUserListItem = mAdapter?.data?.getOrNull(position)
            likedUserListItem?.let {
                UserInfoActivity.start(this, it.uid)
            }
        }
    }


    private fun openVipPage() {
        val url = UriProvider.getVipDetailUrl()
        CommonWebViewActivity.start(this, url)
    }
}
