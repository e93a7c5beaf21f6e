/*
 * Shows four ranking tabs (wealth, charm, room, game) in a ViewPager, each a RankingListFragment
 * built from the tab's id, with a MagicIndicator strip above. onCreate builds the fragments, links
 * tab clicks to the pager and binds the strip to the pager's scrolling. The activity is also the
 * pager's page-change listener and uses onPageScrolled to cross-fade four full-screen backgrounds
 * as the user swipes.
 */
package com.minevo.mobile.ui.rankinglist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelridor.erban.databinding.ActivityHomeListBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.home.TabPagerAdapter
import com.minevo.mobile.ui.rankinglist.fragment.RankingListFragment
import com.minevo.mobile.ui.web.CommonWebViewActivity
import rankingtab.RankingTabIndicatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import net.lucode.hackware.magicindicator.ViewPagerHelper as ViewPagerIndicatorBinder

@CreatePresenter(RankingListPresenter::class)
class RankingListActivity : BaseMvpActivity<Any, RankingListPresenter>(), IMvpBaseView, ViewPager.OnPageChangeListener {

    lateinit var binding: ActivityHomeListBinding

    /**
     * Fragments are keyed by tab index 0 to 3, in the same order as tabs; TabPagerAdapter receives
     * both.
     */
    private val fragments = SparseArray<Fragment>()
    /**
     * This order fixes both the pager order and which background onPageScrolled fades: index 0 is
     * wealth, 1 charm, 2 room and 3 game. The ids passed to the fragments differ from the indexes.
     */
    private val tabs = listOf(
        TabInfo(2, BasicConfig.getString(R.string.s_1230_wealth)),
        TabInfo(1, BasicConfig.getString(R.string.s_charm)),
        TabInfo(4, BasicConfig.getString(R.string.s_1340_room)),
        TabInfo(3, BasicConfig.getString(R.string.s_1540_game))
    )

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RankingListActivity::class.java))
        }
    }

    override fun useTranslucentStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned before the page-change listener is added below, because
        // onPageScrolled reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_list)
        binding.let {
            tabs.forEachIndexed { index, info ->
                fragments.put(index, RankingListFragment.newInstance(id = info.id))
            }
            // The rule button opens a web view with the ranking-rule URL.
            it.ruleButton.setOnClickListener { CommonWebViewActivity.start(this, BaseUrl.RANK_LIST_RULE) }
            it.backButton.setOnClickListener { finish() }

            it.magicIndicator.let { magicIndicator ->
                val navigator = TabNavigator(this)
                val indicatorAdapter = RankingTabIndicatorAdapter(tabs)
                // A tab click only moves the pager, and the pager's scroll then drives the strip
                // and the background fades.
                indicatorAdapter.setOnItemSelectListener { index ->
                    binding.viewPager.currentItem = index
                }
                navigator.adapter = indicatorAdapter
                magicIndicator.navigator = navigator
            }

            it.viewPager.let { viewPager ->
                val pagerAdapter = TabPagerAdapter(supportFragmentManager, tabs, fragments)
                viewPager.adapter = pagerAdapter
                viewPager.addOnPageChangeListener(this)
                // The limit of 5 is more than the 4 tabs, so each page stays attached once it has
                // been created.
                viewPager.offscreenPageLimit = 5
                // Binding forwards the pager's scroll events to the strip, so its indicator
                // follows a swipe.
                ViewPagerIndicatorBinder.bind(it.magicIndicator, viewPager)
            }
        }

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // An offset of 0 at any page after the first means the pager has settled, so the alphas
        // set during the swipe are kept. Position 0 with offset 0 still runs and resets wealth to
        // fully visible.
        if (positionOffset == 0F && position > 0) {
            return
        }

        // position is the left page of the pair on screen, and positionOffset is how far it has
        // moved toward the next page; for example, position 0 with offset 0.25 gives wealth 0.75
        // and charm 0.25.
        when (position) {
            0 -> {
                binding.wealthBackground.alpha = 1 - positionOffset
                binding.charmBackground.alpha = positionOffset

                binding.roomBackground.alpha = 0F
                binding.gameBackground.alpha = 0F
            }
            1 -> {
                // Between charm and room, an offset of 0.4 gives charm 0.6 and room 0.4; wealth is
                // cleared and game is left unchanged.
                if (positionOffset > 0) {
                    binding.charmBackground.alpha = 1 - positionOffset
                    binding.roomBackground.alpha = positionOffset

                    binding.wealthBackground.alpha = 0F
                } else {
                    binding.wealthBackground.alpha = 1 + positionOffset
                    binding.charmBackground.alpha = 0 - positionOffset
                }
            }
            2 -> {
                // Between room and game, an offset of 0.7 gives room 0.3 and game 0.7.
                if (positionOffset > 0) {
                    binding.roomBackground.alpha = 1 - positionOffset
                    binding.gameBackground.alpha = positionOffset
                } else {
                    binding.charmBackground.alpha = 1 + positionOffset
                    binding.roomBackground.alpha = 0 - positionOffset
                }
            }
            3 -> {
                binding.wealthBackground.alpha = 0F
                binding.charmBackground.alpha = 0F

                binding.gameBackground.alpha = positionOffset
            }
        }
    }

    override fun onPageSelected(position: Int) {

    }
}
