/*
 * Shows a swipeable ranking screen with four tabs, where each page is a RankingListFragment built
 * from the id of its TabInfo. One list, tabs, feeds both the tab strip adapter and the ViewPager2
 * adapter, so a tab index and a page position always name the same entry. Tapping a tab moves the
 * pager, and the page callback passes swipes back to the indicator and switches the page
 * background. setContentView must run before setupTabs, because setupTabs reads the binding.
 */
package com.minevo.mobile.feature.rankinglist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.tabs.LineTabAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelridor.erban.databinding.ActivityHomeListBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.RankingListPresenter
import com.minevo.mobile.feature.rankinglist.fragment.RankingListFragment
import com.minevo.mobile.feature.web.CommonWebViewActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@CreatePresenter(RankingListPresenter::class)
class RankingListActivity : BaseMvpActivity<Any,
        RankingListPresenter>(),
    IMvpBaseView {

    /**
     * Binds to the view set by setContentView, so nothing may touch it before that call in
     * onCreate.
     */
    private val binding: ActivityHomeListBinding by viewBinding(CreateMethod.BIND)

    /**
     * List order sets the tab and page order, while the ids are what the fragments receive:
     * position 0 shows id 2, and position 3 shows id 3.
     */
    private val tabs = arrayListOf<TabInfo>().apply {
        add(TabInfo(2, BasicConfig.getString(R.string.s_1230_wealth)))
        add(TabInfo(1, BasicConfig.getString(R.string.s_charm)))
        add(TabInfo(4, BasicConfig.getString(R.string.s_1340_room)))
        add(TabInfo(3, BasicConfig.getString(R.string.s_1540_game)))
    }
    /**
     * Forwards each ViewPager2 event to the magic indicator so that its selection and line follow
     * the pager.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // The last tab has its own background image on a white page
            val last = position == tabs.size - 1
            binding.ivBillionaireBg.visibility = if (last) View.VISIBLE else View.GONE
            binding.rootLayout.setBackgroundColor(if (last) Color.WHITE else Color.BLACK)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.magicIndicator.onPageSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses light status bar icons to suit the black background that every tab except the last
        // one uses.
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
        setContentView(R.layout.activity_home_list)
        bindListeners()
        setupTabs()
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so that the callback, which reads binding, does not stay
        // attached to the pager.
        binding.listViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun initStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    private fun bindListeners() {
        // Opens the ranking rules page in the shared web view activity.
        binding.tvMark.setOnClickListener { CommonWebViewActivity.start(this, BaseUrl.RANK_LIST_RULE) }
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun setupTabs() {
        val magicIndicator = binding.magicIndicator
        val navigator = CommonNavigator(this)
        // A tab click sets the pager's current item, and the pager callback then reports the new
        // position back to the indicator.
        navigator.adapter = LineTabAdapter(tabs).apply {
            setOnItemSelectListener { index -> binding.listViewpager.currentItem = index }
        }
        magicIndicator.setNavigator(navigator)

        val viewpager2Adapter = object : FragmentStateAdapter(this@RankingListActivity) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment {
                // Each page is created on demand from the tab id at that position, and the adapter
                // may build it again after dropping it.
                return RankingListFragment.create(tabs[position].id)
            }
        }
        // Registered before the adapter is attached, so the first page events from attaching
        // already reach the indicator and the background logic.
        binding.listViewpager.registerOnPageChangeCallback(pageChangeCallback)
        binding.listViewpager.adapter = viewpager2Adapter
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RankingListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
