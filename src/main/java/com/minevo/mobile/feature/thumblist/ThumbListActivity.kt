package com.minevo.mobile.feature.thumblist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ConvertUtils
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.ComeAcrossPresenter
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper

import app.ui.view.AcrossView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import app.tabs.TabInfoAdapter

@CreatePresenter(ComeAcrossPresenter::class)
class ThumbListActivity :
    BaseMvpActivity<AcrossView, ComeAcrossPresenter>(),
    AcrossView,
    TabTitleAdapter.OnItemSelectListener {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ThumbListActivity::class.java))
        }
    }

    /**
     * Nullable only because it is assigned in onCreate. onItemSelect asserts it is non-null, which
     * holds once onCreate has run.
     */
    private var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thumb_list)
        val topBar = findViewById<AppToolBar>(R.id.toolbar)
        viewPager = findViewById(R.id.viewPager)
        val indicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        // The overrides cast the base adapter's indicator and title views to concrete types, and
        // these casts throw if the base returns other types.
        val adapter = object : TabInfoAdapter(getTabList()) {
            override fun getIndicator(context: Context): IPagerIndicator {
                val pagerIndicator = super.getIndicator(context) as LinePagerIndicator
                // A 20dp line with a 5dp corner radius, converted to pixels for the device
                // density.
                pagerIndicator.setLineWidth(ConvertUtils.dp2px(20f).toFloat())
                pagerIndicator.setRoundRadius(ConvertUtils.dp2px(5f).toFloat())
                return pagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = super.getTitleView(context, index) as ScaleTransitionPagerTitleView
                // Each title view gets min scale 1 and text size 15 after the base adapter creates
                // it.
                pagerTitleView.setMinScale(1f)
                pagerTitleView.setTextSize(15f)
                return pagerTitleView
            }
        }
        // Start and end use the same color resource.
        adapter.setIndicatorStartColor(R.color.color_8837FF)
        adapter.setIndicatorEndColor(R.color.color_8837FF)
        adapter.setTextSize(20)
        adapter.setOnItemSelectListener(this)

        // The navigator is attached to the indicator before the pager gets its adapter and the two
        // are bound.
        val navigator = CommonNavigator(this)
        navigator.setAdapter(adapter)
        indicator.setNavigator(navigator)
        viewPager?.adapter = TabPagerAdapter(this)
        // Page swipes move the indicator through this binding, while taps travel the other way
        // through onItemSelect.
        ViewPagerIndicatorHelper.bind(indicator, viewPager)
        back(topBar)
    }

    /**
     * Ids 1 and 2 match the numbers TabPagerAdapter passes, so tab index 0 shows newInstance(1)
     * and index 1 shows newInstance(2).
     */
    private fun getTabList(): List<TabInfo> {
        return mutableListOf(
            TabInfo(1, getString(R.string.s_15100_i_liked)),
            TabInfo(2, getString(R.string.s_15100_liked_me))
        )
    }

    override fun onItemSelect(index: Int) {
        // The index comes from the tab strip, so it is 0 or 1 for the two tabs.
        viewPager!!.currentItem = index
    }


    /**
     * The page count is fixed at 2 and must equal the number of entries in getTabList.
     */
    private class TabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(position: Int): Fragment {
            // Position 0 yields newInstance(1) and position 1 yields newInstance(2), matching the
            // TabInfo ids.
            return ThumbListFragment.newInstance(position + 1)
        }

        override fun getItemCount(): Int {
            return 2
        }

    }

}
