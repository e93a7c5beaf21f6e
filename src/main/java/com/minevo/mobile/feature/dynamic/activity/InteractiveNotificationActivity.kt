/*
 * Shows interaction notifications as two swipeable pages, each with a matching tab in a top tab
 * strip. `onCreate` inflates the layout, binds the views, then builds the tabs and pages.
 * `createTabs` and `createFragments` produce parallel lists, so tab index 0 pairs with the first
 * fragment and index 1 with the second. A tap on a tab moves the `ViewPager`.
 * `ViewPagerHelper.bind` keeps the `MagicIndicator` in step when the user swipes.
 */
package com.minevo.mobile.feature.dynamic.activity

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
import pager.FragmentTabAdapter
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.fragment.InteractiveNotificationFragment
import app.tabs.TabInfoAdapter
import app.ui.view.DynamicView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import net.lucode.hackware.magicindicator.MagicIndicator

@CreatePresenter(DynamicPresenter::class)
class InteractiveNotificationActivity : BaseMvpActivity<DynamicView, DynamicPresenter>(), DynamicView {

    /**
     * These lateinit views are assigned in `bindViews`, and reading one earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var indicator: MagicIndicator
    private lateinit var vpHome: ViewPager
    private lateinit var toolBar: AppToolBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactive_notification)
        // The order matters: views exist only after `setContentView`, and `setupTabs` uses the
        // fields that `bindViews` assigns.
        bindViews()
        setupTabs()
    }

    private fun bindViews() {
        // The `!!` turns a missing view id into a crash at startup rather than a later null
        // access.
        indicator = findViewById<MagicIndicator>(R.id.mi_indicator)!!
        vpHome = findViewById<ViewPager>(R.id.viewPager)!!
        toolBar = findViewById<AppToolBar>(R.id.toolbar)!!
        back(toolBar)
    }

    private fun setupTabs() {
        val tabAdapter = TabInfoAdapter(createTabs())
        // The size applies to every tab title this adapter renders.
        tabAdapter.textSize = 24
        tabAdapter.setOnItemSelectListener {
            // A tap only moves the pager. The ViewPagerHelper.bind call below ties the indicator
            // to the ViewPager.
            selectPage(it)
        }
        //设置导航器
        val commonNavigator = TabNavigator(this)
        // The navigator draws its tabs from `tabAdapter`, so the tab count and titles come from
        // `createTabs`.
        commonNavigator.adapter = tabAdapter
        //将导航器设置到indicator
        indicator.navigator = commonNavigator

        //设置viewpager
        vpHome.offscreenPageLimit = 2
        // With only two pages and an offscreen limit of 2, both fragments are kept once created
        // and are not rebuilt when switching tabs.
        vpHome.adapter = FragmentTabAdapter(supportFragmentManager, createFragments())

        //绑定viewpager
        ViewPagerHelper.bind(indicator, vpHome)
    }

    private fun createFragments(): MutableList<Fragment> {
        return arrayListOf<Fragment>().apply {
            // The order must match `createTabs`: index 0 is the comment tab and index 1 the like
            // tab.
            add(InteractiveNotificationFragment.newInstance(1))
            add(InteractiveNotificationFragment.newInstance(2))
        }
    }

    private fun createTabs(): MutableList<TabInfo> {
        return arrayListOf<TabInfo>().apply {
            add(TabInfo(-1, getString(R.string.s_comment)))
            add(TabInfo(-2, getString(R.string.s_like)))
        }
    }

    private fun selectPage(index: Int) {
        // Setting the current item scrolls the pager, and the bound indicator then highlights the
        // same tab.
        vpHome.currentItem = index
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, InteractiveNotificationActivity::class.java))
        }

    }

}
