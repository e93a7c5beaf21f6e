/*
 * Hosts a feed screen that pairs a collapsible header with a three-tab pager of list fragments.
 * onFindViews resolves the views, onSetListener wires the refresh, publish and app-bar callbacks,
 * and onLazyLoadData asks the presenter for page data. The presenter answers through
 * showDynamicInfo, which fills the header, and showDynamicStatus, which builds the tab titles and
 * the matching fragment pages. The header's onShow and onHide calls follow resume, pause, the
 * hidden state, and whether the app bar is expanded or collapsed.
 */
package com.minevo.mobile.feature.dynamic.fragment

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.event.IMainCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.activity.DynamicPublishActivity
import com.minevo.mobile.feature.dynamic.widget.DynamicHeaderView
import com.minevo.mobile.feature.widget.AppBarStateChangeListener
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import com.minevo.mobile.utils.sys.SystemUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import analytics.EventTracker
import util.CollectionUtils
import app.tabs.TabInfoAdapter
import app.ui.view.DynamicView

@CreatePresenter(DynamicPresenter::class)
class DynamicFragment : BaseMvpFragment<DynamicView, DynamicPresenter>(), DynamicView {

  companion object {
    private val TAG: String? = DynamicFragment::class.java.canonicalName

    @JvmStatic
    fun newInstance() = DynamicFragment()
  }

  /**
   * The nullable views are touched only through safe calls, so once onDestroy clears headerView
   * any later call on it does nothing. The lateinit views below must be set by onFindViews before
   * onSetListener or setupPager run, or accessing them throws.
   */
  private var refreshLayout: SmartRefreshLayout? = null
  private var headerView: DynamicHeaderView? = null
  private var publishButton: View? = null
  private lateinit var appBarLayout: AppBarLayout
  private lateinit var viewPager: ViewPager2
  private lateinit var indicator: MagicIndicator

  private var headerHeight = 416
  /**
   * Passed to every list request; nothing here changes it, so a refresh reloads page 1.
   */
  private var currentPage = 1

  /**
   * Ends the pull-to-refresh animation whether or not data came back. A null result shows the
   * empty-state text with code 0 instead of binding the header.
   */
  override fun showDynamicInfo(dynamicList: DynamicInfo?) {
    hideStatus()
    refreshLayout?.finishRefresh()
    dynamicList?.let {
      headerView?.bindInfo(this, it)
      // Hands the same info back to the presenter after the header is bound, so it can load the
      // first item.
      mvpPresenter.loadFirstDynamicItem(it)
    } ?: showNoData(0, getString(R.string.s_no_have_moment_yet))
  }

  // 动态页面状态信息，动态页面的 TAB
  override fun showDynamicStatus(hasFriendsDynamicList: Boolean, dynamicInfo: DynamicInfo) {
    // The flag picks the first page's fragment, and the info supplies the topics for the other two
    // pages.
    setupPager(dynamicInfo, hasFriendsDynamicList)
  }

  override fun getRootLayoutId(): Int {
    return R.layout.fragment_dynamic
  }

  override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
    return false
  }

  /**
   * Releasing and then nulling the header keeps later lifecycle or app-bar callbacks from reaching
   * a released view.
   */
  override fun onDestroy() {
    super.onDestroy()
    headerView?.release()
    headerView = null
  }
  override fun onFindViews() {
    headerHeight = ConvertUtils.dp2px(130f)
    refreshLayout = mView.findViewById(R.id.srl_home_refresh)
    // The non-null assertions make a missing id fail here with an exception, rather than at first
    // use.
    indicator = mView.findViewById<MagicIndicator>(R.id.magic_indicator)!!
    viewPager = mView.findViewById<ViewPager2>(R.id.vp_home_content)!!
    appBarLayout = mView.findViewById<AppBarLayout>(R.id.abl_home_head)!!
    publishButton = mView.findViewById(R.id.iv_publish)
    headerView = mView.findViewById(R.id.dhv_view)
  }

  /**
   * Keeps the header's shown or hidden state in step with the fragment when it is hidden or shown
   * without a pause or resume.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (hidden) {
      headerView?.onHide()
    } else {
      headerView?.onShow()
    }
  }

  /**
   * The loading state stays up until showDynamicInfo calls hideStatus.
   */
  override fun onLazyLoadData() {
    showLoading()

    // Only when setupVerifyPopup returns true is the cached login user passed to updateUserInfoUI,
    // and putVerifyPopup is then called with the same key.
    if (SystemUtil.setupVerifyPopup(activity, "verify_phone_event")) {
      val coreManager = CoreManager.getCore(IUserCore::class.java)
      updateUserInfoUI(coreManager.getCacheLoginUserInfo())
      SystemUtil.putVerifyPopup(activity, "verify_phone_event")
    }

    mvpPresenter.loadMainDynamicList(currentPage)
  }

  override fun onPause() {
    super.onPause()
    headerView?.onHide()
  }

  override fun onResume() {
    super.onResume()
    headerView?.onShow()
  }

  /**
   * Returns exactly three pages in tab order. Index 0 is a type-1 DynamicListFragment when
   * friends' posts exist and a RecommendListFragment otherwise, followed by type-3 and type-4
   * lists. All list pages share the current uid.
   */
  private fun buildFragments(
    dynamicList: DynamicInfo,
    hasFriendsDynamicList: Boolean
  ): MutableList<Fragment> {
    val fragments = mutableListOf<Fragment>()
    val rawUid = mvpPresenter.getCurrentUid()

    if (hasFriendsDynamicList) fragments.add(DynamicListFragment.newInstance(1, rawUid))
    else fragments.add(RecommendListFragment.newInstance())
    // 话题最多保留 4 个
    if (CollectionUtils.isNotEmpty(dynamicList.topics) && dynamicList.topics.size > 4) {
      // Overwrites the info's own list, so with six topics both later pages, and anything else
      // holding this object, see only the first four.
      dynamicList.topics = dynamicList.topics.subList(0, 4)
    }
    fragments.add(DynamicListFragment.newInstanceWithTopics(3, rawUid, dynamicList.topics))
    fragments.add(DynamicListFragment.newInstanceWithTopics(4, rawUid, dynamicList.topics))
    return fragments
  }

  /**
   * Three titles with ids -1 to -3, matching the three pages from buildFragments position by
   * position.
   */
  private fun buildTabs(): MutableList<TabInfo> {
    val tabList = mutableListOf<TabInfo>()
    tabList.add(TabInfo(-1, getString(R.string.s_friend)))
    tabList.add(TabInfo(-2, getString(R.string.s_recommend)))
    tabList.add(TabInfo(-3, getString(R.string.s_newest)))
    return tabList
  }

  /**
   * Builds a fresh navigator and pager adapter on each call, so a repeated status callback
   * replaces the previous pages.
   */
  private fun setupPager(dynamicList: DynamicInfo, hasFriendsDynamicList: Boolean) {
    val tabs = buildTabs()
    val adapter: TabTitleAdapter =
      object : TabInfoAdapter(tabs) {
        override fun getIndicator(context: Context): IPagerIndicator {
          val indicator = super.getIndicator(context)
          (indicator as LinePagerIndicator).run {
            // The indicator line is 10dp wide with 5dp rounded ends. yOffset converts 5dp using
            // the system display metrics rather than the fragment's context.
            lineWidth = ConvertUtils.dp2px(10f).toFloat()
            roundRadius = ConvertUtils.dp2px(5f).toFloat()
            yOffset =
              TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  5f,
                  Resources.getSystem().displayMetrics
                )
          }
          return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
          val pagerTitleView = super.getTitleView(context, index)
          (pagerTitleView as ScaleTransitionPagerTitleView).run {
            // A minimum scale of 1.0 keeps unselected titles from shrinking below full size.
            setMinScale(1.0f)
            textSize = 15f
          }

          return pagerTitleView
        }
      }
    adapter.textSize = 20
    // Tapping a title moves the pager, and the helper bound below carries pager swipes back to the
    // indicator.
    adapter.setOnItemSelectListener { viewPager.currentItem = it }
    indicator.navigator =
      CommonNavigator(mContext).apply {
        this.adapter = adapter
      }

    val fragments = buildFragments(dynamicList, hasFriendsDynamicList)
    val viewPagerAdapter =
      object : FragmentStateAdapter(this@DynamicFragment) {
        // Pages come from the prebuilt list instead of being created on demand, so a position must
        // stay within its three entries.
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size
      }
    viewPager.adapter = viewPagerAdapter

    // 将 MagicIndicator 绑定到 ViewPager2 上
    ViewPagerIndicatorHelper.bind(indicator, viewPager)
    // 默认选中推荐
    viewPager.currentItem = 1
  }

  override fun onSetListener() {
    // Refreshing repeats the initial request with the same page number.
    refreshLayout?.setOnRefreshListener {
      mvpPresenter.loadMainDynamicList(currentPage)
    }
    publishButton?.setOnClickListener {
      DynamicPublishActivity.start(mContext, false)
      EventTracker.logEvent("click_moment_post")
    }

    appBarLayout.addOnOffsetChangedListener(
      object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
          // Any other app-bar state leaves the header as it is.
          if (state == State.EXPANDED) headerView?.onShow()
          else if (state == State.COLLAPSED) headerView?.onHide()
        }
      }
    )
  }

  @CoreClient(coreClientClass = IMainCoreClient::class)
  fun onSkipDatingItem(position: Int, itemPosition: Int) {
    // Switches the pager only when the event's position is 2 and an item index other than -1 is
    // given; itemPosition is used directly as the pager page.
    if (position == 2 && itemPosition != -1) viewPager.currentItem = itemPosition
  }
}
