/*
 * Shows interactive notifications on two swipeable tabs, comments and likes, each backed by an
 * InteractiveNotificationFragment. onCreate sets the layout, then bindViews fills the lateinit
 * view fields, and only then does setupIndicatorAndPager wire them up, because it reads those
 * fields. Tab titles from createTabs and fragments from createFragments are paired by list
 * position, so both lists must keep the same length and order. Tapping a tab moves the pager, and
 * ViewPagerHelper.bind keeps the indicator in step when the user swipes. DynamicPresenter is
 * attached by the annotation, but this class makes no presenter call.
 */
package com.minevo.mobile.ui.dynamic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.ui.dynamic.fragment.InteractiveNotificationFragment
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import tab.TabInfoNavigatorAdapter
import pager.FragmentTabAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper as ViewPagerIndicatorBinder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import dynamicview.DynamicView

/**
 * 互动消息页面
 */
@CreatePresenter(DynamicPresenter::class)
class InteractiveNotificationActivity : BaseMvpActivity<DynamicView, DynamicPresenter>(), DynamicView {

    // ============================================================================================================= //
    // View区域
    // ============================================================================================================= //

    /**
     * 绑定View
     */
    private fun bindViews() {
        // 绑定指示器
        indicator = findViewById<MagicIndicator>(R.id.mi_indicator)

        // 绑定ViewPager
        vpHome = findViewById(R.id.viewPager)

        // 绑定标题栏
        toolBar = findViewById(R.id.toolbar)
        // This runs only after toolBar has been assigned, since back receives the bound toolbar.
        back(toolBar)
    }

    // ============================================================================================================= //
    // 指示器和ViewPager区域
    // ============================================================================================================= //

    /**
     * 设置指示器和ViewPager
     */
    private fun setupIndicatorAndPager() {
        // Tab适配器
        val tabAdapter: TabIndicatorAdapter = TabInfoNavigatorAdapter(createTabs())
        tabAdapter.setTextSize(24)
        // index is the tab position, which is also the page position in the pager adapter. Tapping
        // the likes tab (index 1) shows the fragment created with 2.
        tabAdapter.setOnItemSelectListener { index ->
            // ViewPager页面切换
            vpHome.currentItem = index
        }

        // Tab导航器
        val tabNavigator = TabNavigator(this)
        // The navigator takes its tab views from tabAdapter, so the tabs come from createTabs.
        tabNavigator.setAdapter(tabAdapter)
        // The indicator shows nothing until a navigator is set here.
        indicator.setNavigator(tabNavigator)

        // ViewPager适配器
        // 设置页面数量
        vpHome.offscreenPageLimit = 2
        // With the page limit of 2 set above and only two pages, neither fragment is torn down
        // when the user switches tabs.
        val adapter = FragmentTabAdapter(supportFragmentManager, createFragments())
        // The pager has its pages before the indicator is bound to it on the next line.
        vpHome.adapter = adapter

        // 绑定ViewPager
        ViewPagerIndicatorBinder.bind(indicator, vpHome)
    }

    /**
     * 创建Tabs
     */
    private fun createTabs(): List<TabInfo> {
        // The order of this list must match createFragments, because tabs and pages are matched by
        // index.
        val tabs: MutableList<TabInfo> = ArrayList()
        // The ids -1 and -2 are only tab ids. The fragments use 1 and 2, and the pairing is by
        // position, not by id.
        tabs.add(TabInfo(-1, getString(R.string.s_comment)))
        tabs.add(TabInfo(-2, getString(R.string.s_like)))
        return tabs
    }

    /**
     * 创建Fragment列表
     */
    private fun createFragments(): List<Fragment> {
        // Position 0 is the comment page and position 1 is the like page, matching createTabs.
        val fragments: MutableList<Fragment> = ArrayList()
        // The argument 1 goes with the comment tab at position 0.
        fragments.add(InteractiveNotificationFragment.newInstance(1))
        // The argument 2 goes with the like tab at position 1.
        fragments.add(InteractiveNotificationFragment.newInstance(2))
        return fragments
    }

    // ============================================================================================================= //
    // 生命周期区域
    // ============================================================================================================= //

    /**
     * 页面创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before bindViews, because findViewById looks up views from this
        // content.
        setContentView(R.layout.activity_interactive_notification)

        // 绑定View
        bindViews()
        // 设置指示器和ViewPager
        setupIndicatorAndPager()
    }

    /**
     * start is the only entry point this class offers.
     */
    companion object {

        /**
         * 启动页面
         */
        fun start(context: Context) {
            // This is a plain launch with no extras; both tabs are fixed in code.
            context.startActivity(Intent(context, InteractiveNotificationActivity::class.java))
        }
    }

    /**
     * ViewPager
     */
    private lateinit var vpHome: ViewPager

    /**
     * 标题栏
     */
    private lateinit var toolBar: AppToolBar

    /**
     * 指示器
     */
    private lateinit var indicator: MagicIndicator
}
