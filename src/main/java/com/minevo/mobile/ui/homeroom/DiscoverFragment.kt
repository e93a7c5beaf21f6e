/*
 * Shows two swipeable pages, a moments feed and an explore page, under a tab strip, with a publish
 * button and an optional remote header image. getRootLayout inflates the binding that every later
 * step reads, and onFindViews wires the publish button. onLazyLoadData builds the tab navigator,
 * the pager adapter and a page listener, then links tabs and pager. Tab taps go through
 * onItemSelect and swipes go through onPageSelected; both hide the publish button on the explore
 * page at index 1. The fragment fields let the page listener reach the explore page, and
 * onViewCreated moves the tab row when the top-background setting is on.
 */
package com.minevo.mobile.ui.homeroom

import analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.erban.databinding.FragmentHomeRoomBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.adapter.BaseIndicatorStateAdapter
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.presenter.home.HomePresenter
import com.minevo.mobile.ui.AppSettings
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.dynamic.activity.DynamicPublishActivity
import com.minevo.mobile.ui.dynamic.fragment.DynamicFragment
import com.minevo.mobile.ui.explore.ExploreFragment
import com.minevo.mobile.ui.explore.showBeginnerGuide
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter
import dimens.Dimens2
import homeview.FansUserView
import imageloader.ImageLoader
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import tabnavigator.BaseTabNavigatorAdapter

@CreatePresenter(HomePresenter::class)
class DiscoverFragment : BaseMvpFragment<FansUserView, HomePresenter>(), FansUserView, TabIndicatorAdapter.OnItemSelectListener {
    /**
     * Backing field for binding; it is set in getRootLayout and stays null until then.
     */
    private var _binding: FragmentHomeRoomBinding? = null
    private var dynamicFragment: DynamicFragment? = null
    /**
     * Both fields are overwritten with fresh instances each time createFragments runs; the page
     * listener reads exploreFragment.
     */
    private var exploreFragment: ExploreFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(): DiscoverFragment = DiscoverFragment()
    }

    /**
     * Throws NullPointerException if read before getRootLayout has assigned _binding.
     */
    val binding: FragmentHomeRoomBinding
        get() = _binding!!

    /**
     * Falls back to 0 when the view is not inflated, so callers can read it at any time.
     */
    val currentPosition: Int
        get() = _binding?.viewPager?.currentItem ?: 0

    /**
     * List order fixes page indices: 0 is the dynamic feed and 1 is explore, matching the title
     * order in createTabs.
     */
    private fun createFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        dynamicFragment = DynamicFragment.newInstance()
        fragments.add(dynamicFragment!!)
        exploreFragment = ExploreFragment.newInstance()
        fragments.add(exploreFragment!!)
        return fragments
    }

    private fun createTabs(): List<TabInfo> {
        return mutableListOf(
            TabInfo(-1, getString(R.string.s_moment)),
            TabInfo(-2, getString(R.string.s_online))
        )
    }

    /**
     * Keeps the pager and the button in step with the tapped tab, for example tapping title 1
     * shows explore and hides btnPublish.
     */
    override fun onItemSelect(position: Int) {
        binding.viewPager.currentItem = position
        binding.btnPublish.visibility = if (position == 1) View.GONE else View.VISIBLE
    }

    /**
     * Only position 2 does anything: the first visit calls markNewTabChecked, and later visits
     * return early once isNewTabChecked is true.
     */
    private fun loadDataForPosition(position: Int) {
        if (position == 2) {
            if (mvpPresenter!!.isNewTabChecked) {
                return
            } else {
                mvpPresenter!!.markNewTabChecked()
            }
        }
    }

    private fun onPublishClick(view: View) {
        DynamicPublishActivity.start(mContext, false)
    }

    /**
     * Logs the page-show event on every inflation and stores the binding before returning its
     * root, so binding is usable from here on.
     */
    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        AnalyticsTracker.trackEvent("page_show_explore")
        _binding = FragmentHomeRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        // With the top background on, the base class does no status-bar setup, and onViewCreated
        // offsets flTop instead.
        return if (AppSettings.isTopBgEnabled()) {
            false
        } else {
            super.needSetupStatusBar(statusBarHeight)
        }
    }

    override fun onFindViews() {
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        binding.viewPager.offscreenPageLimit = 2

        binding.btnPublish.setOnClickListener {
            onPublishClick(it)
        }
    }

    class TabNavigatorAdapter(list: List<TabInfo>) : BaseTabNavigatorAdapter(list) {
        override fun getTitleView(context: Context, position: Int): IPagerTitleView {
            // The cast assumes the base adapter creates ScaleTransitionPagerTitleView titles; any
            // other type throws ClassCastException.
            val commonPagerTitleView = super.getTitleView(context, position)
            (commonPagerTitleView as ScaleTransitionPagerTitleView).setMinScale(0.85f)
            return commonPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = super.getIndicator(context) as LinePagerIndicator
            // Converted to pixels per device, e.g. at density 3.0 the 12dp line is 36px wide and
            // the 5dp radius is 15px.
            indicator.lineWidth = DisplayUtils.dip2px(context, 12F).toFloat()
            indicator.roundRadius = DisplayUtils.dip2px(context, 5F).toFloat()
            // The offset uses the system display metrics rather than the context's, giving 5dp in
            // pixels of the default display.
            indicator.yOffset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5F,
                Resources.getSystem().displayMetrics
            )
            return indicator
        }
    }

    /**
     * Order matters: the navigator and pager adapter must exist before ViewPagerHelper.bind links
     * the indicator to the pager's scroll events.
     */
    override fun onLazyLoadData() {
        val tabs = createTabs()
        val adapter = TabNavigatorAdapter(tabs).apply {
            // Start and end colours are the same resource, so the indicator line is one solid
            // colour.
            setIndicatorStartColor(R.color.color_8837FF)
            setIndicatorEndColor(R.color.color_8837FF)
            textSize = 20
            setOnItemSelectListener(this@DiscoverFragment)
        }

        val commonNavigator = CommonNavigator(mContext).apply {
            this.adapter = adapter
        }

        binding.magicIndicator.navigator = commonNavigator
        val fragments = createFragments()
        binding.viewPager.adapter = BaseIndicatorStateAdapter(childFragmentManager, fragments)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The relay is updated only when value yields a value. Its first element is kept and
                // the second becomes this page's position.
                loadDataForPosition(position)
                (requireActivity() as? MainActivity)?.tabSelectionRelay?.value?.let {
                    (requireActivity() as? MainActivity)?.tabSelectionRelay?.accept(it.first to position)
                }
                // Repeats onItemSelect's rule so that swiping, not just tapping, hides the button
                // on page 1.
                binding.btnPublish.visibility = if (position == 1) View.GONE else View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Show the beginner guide once the explore page has settled
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val currentItem = binding.viewPager.currentItem
                    val adapter = binding.viewPager.adapter
                    // The page type is checked through the adapter, but the stored exploreFragment
                    // field is what gets passed on; this runs on every idle state while explore is
                    // current.
                    if (adapter is BaseIndicatorStateAdapter) {
                        val fragment = adapter.getFragment(currentItem)
                        if (fragment is ExploreFragment) {
                            exploreFragment?.let { showBeginnerGuide(it) }
                        }
                    }
                }
            }
        })

        // Runs after the pager adapter and listener are set, so the indicator follows both taps
        // and swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        PublishButtonHelper.setup(this, binding.btnPublish, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topBgUrl = AppSettings.getTopBgUrl().orEmpty()

        val topBgView = binding.ivDiscoverTopBg
        // With the setting off, the background stays hidden and flTop keeps its margin. A null
        // URL becomes "" and is caught by isBlank, which also leaves the background hidden.
        if (!AppSettings.isTopBgEnabled()) return

        if (topBgUrl.isNotBlank()) {
            topBgView.visibility = View.VISIBLE
            val c = topBgView.context
            ImageLoader.with(c).load(topBgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(topBgView)
        }

        // The cast requires flTop to sit directly in a ConstraintLayout; another parent type
        // throws ClassCastException.
        val flTop = binding.flTop
        val lp = flTop.layoutParams
        val mlp = lp as ConstraintLayout.LayoutParams
        // Moves the tab row below the status bar, which the page draws under while the setting is
        // on (needSetupStatusBar returns false then).
        mlp.topMargin = Dimens2.statusBarHeight
        // Reassigning layoutParams makes the view lay out again with the new top margin.
        flTop.layoutParams = mlp
    }
}
