/*
 * Hosts a feed screen made of a refreshable header and a ViewPager of three list fragments, driven
 * by a MagicIndicator tab strip. Views are looked up in onFindViews and listeners are attached in
 * onSetListener. The first load runs in onLazyLoadData, which asks the presenter for currentPage.
 * Results arrive through the DynamicView callbacks: onDynamicListLoaded ends the refresh and binds
 * the header, and showDynamicList builds the tabs and pages. headerView is shared by the lifecycle
 * and app-bar callbacks, which toggle it with onShow and onHide, and it is released and set to
 * null on destroy.
 */
package com.minevo.mobile.ui.dynamic.fragment

import adapter.FragmentListAdapter
import analytics.AnalyticsTracker
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import util.CollectionUtils
import com.google.android.material.appbar.AppBarLayout
import com.qualerix.library_utils.DisplayUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.dynamic.DynamicInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.home.view.IMainCoreClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.ui.dynamic.activity.DynamicPublishActivity
import com.minevo.mobile.ui.dynamic.widget.DynamicHeaderView
import com.minevo.mobile.ui.widget.AppBarStateChangeListener
import com.minevo.mobile.utils.sys.SystemUtil
import contract.DynamicView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@CreatePresenter(DynamicPresenter::class)
class DynamicFragment : BaseMvpFragment<DynamicView, DynamicPresenter>(), DynamicView {
    /**
     * Nullable and checked before each use, unlike the lateinit views below, which must be found
     * in onFindViews before onSetListener or setupTabs use them.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var headerView: DynamicHeaderView? = null
    private var publishButton: View? = null
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Replaced in onFindViews with 130dp in pixels, for example 390 at density 3, so 416 holds
     * only until that runs.
     */
    private var headerHeight = 416
    private lateinit var viewPager: ViewPager
    private lateinit var indicator: MagicIndicator
    /**
     * Passed unchanged to loadDynamicPage on both the first load and pull-to-refresh; nothing here
     * changes it.
     */
    private var currentPage = 1

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    override fun onFindViews() {
        headerHeight = DisplayUtils.dip2px(mContext, 130f)
        refreshLayout = mView.findViewById(R.id.srl_home_refresh)
        indicator = mView.findViewById(R.id.magic_indicator)
        viewPager = mView.findViewById(R.id.vp_home_content)
        appBarLayout = mView.findViewById(R.id.abl_home_head)
        publishButton = mView.findViewById(R.id.iv_publish)
        headerView = mView.findViewById(R.id.dhv_view)
    }

    override fun onSetListener() {
        if (refreshLayout != null) {
            refreshLayout!!.setOnRefreshListener {
                mvpPresenter.loadDynamicPage(currentPage)
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }
        })
        if (publishButton != null) {
            publishButton!!.setOnClickListener {
                DynamicPublishActivity.start(mContext, false)
                AnalyticsTracker.Analytics.onEvent("click_moment_post")
            }
        }
        // An expanded app bar calls onHide on the header view and a collapsed one calls onShow;
        // any other state leaves the header as it is.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state == State.EXPANDED) {
                    //展开状态
                    if (headerView != null) {
                        headerView!!.onHide()
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if (headerView != null) {
                        headerView!!.onShow()
                    }
                }
            }
        })
    }

    override fun onLazyLoadData() {
        showLoading()
        // Only when the check for this key returns true is the header refreshed from the cached
        // login user, after which the same key is recorded with putVerifyPopup.
        if (SystemUtil.setupVerifyPopup(activity, "verify_phone_event")) {
            updateUserInfoUI(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo)
            SystemUtil.putVerifyPopup(activity, "verify_phone_event")
        }
        mvpPresenter.loadDynamicPage(currentPage)
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    /**
     * Takes the fragment explicitly so the tab listener in setupTabs can pass this when the
     * adapter reports a selected item.
     */
    private fun selectPage(fragment: DynamicFragment, position: Int) {
        fragment.viewPager.currentItem = position
    }

    @CoreClient(coreClientClass = IMainCoreClient::class)
    fun onSkipDatingItem(position: Int, itemPosition: Int) {
        // Acts only when position is 2 and itemPosition is not -1, then jumps straight to that
        // page index.
        if (position == 2 && itemPosition != -1) {
            viewPager.currentItem = itemPosition
        }
    }

    override fun onDynamicListLoaded(data: DynamicInfo?) {
        hideStatus()
        if (refreshLayout != null && refreshLayout != null) {
            refreshLayout!!.finishRefresh()
        }
        if (data != null) {
            if (headerView != null) {
                headerView!!.bindData(this, data)
            }
            // Non-null data is also handed back to the presenter; a null result shows the
            // empty-state message instead, and this method builds no tabs.
            mvpPresenter.queryDynamicItem(data)
        } else {
            showNoData(getString(R.string.s_no_have_moment_yet))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (headerView != null) {
            headerView!!.release()
        }
        // Setting the field to null after release makes later lifecycle or app-bar callbacks skip
        // the header.
        headerView = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden pairs with onShow and visible with onHide, the same pairing that onPause and
        // onResume use below.
        if (hidden) {
            if (headerView != null) {
                headerView!!.onShow()
            }
        } else {
            if (headerView != null) {
                headerView!!.onHide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (headerView != null) {
            headerView!!.onHide()
        }
    }

    override fun onPause() {
        super.onPause()
        if (headerView != null) {
            headerView!!.onShow()
        }
    }

    override fun showDynamicList(hasFriendsDynamicList: Boolean, dynamicInfo: DynamicInfo) {
        setupTabs(dynamicInfo, hasFriendsDynamicList)
    }

    /**
     * Also asks the presenter for the recommend list first, then rebuilds the navigator and pager
     * adapter, so each call replaces all three pages.
     */
    private fun setupTabs(data: DynamicInfo, hasFriendsDynamicList: Boolean) {
        mvpPresenter.loadRecommendList()
        val tabs: MutableList<TabInfo> = buildTabs()
        val adapter = TabAdapter(tabs)
        adapter.setTextSize(20)
        adapter.setOnItemSelectListener { selectPage(this, it) }

        val navigator = CommonNavigator(mContext)
        navigator.setAdapter(adapter)
        indicator.setNavigator(navigator)
        // A limit of 3 keeps every page alive, since only three fragments are built.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = FragmentListAdapter(childFragmentManager, buildFragments(data, hasFriendsDynamicList))
        // Binding after the adapter is set lets the indicator follow scroll offsets; then page
        // index 1, the second tab, opens first.
        ViewPagerHelper.bind(indicator, viewPager)
        viewPager.currentItem = 1
    }

    /**
     * Order matters: title i labels the page that buildFragments puts at index i, so both lists
     * must keep three entries in the same order.
     */
    private fun buildTabs(): MutableList<TabInfo> {

        val tabs: MutableList<TabInfo> = ArrayList()
        tabs.add(TabInfo(-1, getString(R.string.s_friend)))
        tabs.add(TabInfo(-2, getString(R.string.s_recommend)))
        tabs.add(TabInfo(-3, getString(R.string.s_newest)))
        return tabs
    }


    private fun buildFragments(dynamicList: DynamicInfo, hasFriendsDynamicList: Boolean): List<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList()
        val currentUserId: Long = mvpPresenter.currentUserId
        // Page 0 is a type-1 list for the current user when friends' posts exist, and otherwise a
        // recommend list built with no arguments.
        if (hasFriendsDynamicList) {
            fragments.add(DynamicListFragment.newInstance(1, currentUserId))
        } else {
            fragments.add(RecommendListFragment.newInstance())
        }
        // Keep at most four topics
        if (CollectionUtils.isNotEmpty(dynamicList.topics) && dynamicList.topics.size > 4) {
            // For example, six topics become the first four, and they are written back into
            // dynamicList so both topic pages below receive the same list.
            dynamicList.topics = dynamicList.topics.subList(0, 4)
        }
        // Pages 1 and 2 differ only in the type number, 3 or 4, and share the same topics.
        fragments.add(DynamicListFragment.newInstanceWithTopics(3, currentUserId, dynamicList.topics))
        fragments.add(DynamicListFragment.newInstanceWithTopics(4, currentUserId, dynamicList.topics))
        return fragments
    }

    companion object {

        private val TAG = DynamicFragment::class.java.canonicalName
        fun newInstance(): DynamicFragment {
            return DynamicFragment()
        }
    }
}
