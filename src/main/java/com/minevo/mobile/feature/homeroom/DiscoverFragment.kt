/*
 * Hosts a two-page ViewPager2 under a tab indicator, with DynamicFragment at position 0 and
 * ExploreFragment at position 1, plus a publish button that is hidden only on position 1.
 * onLazyLoadData builds the tab list, the indicator's navigator and the page adapter, then
 * registers pageChangeCallback, which forwards swipe events to the indicator. Tab taps come back
 * through onItemSelect, and both paths toggle the publish button by the same rule. onViewCreated
 * applies the preloaded skin's top background and wires the publish click, and onDestroyView
 * unregisters the callback.
 */
package com.minevo.mobile.feature.homeroom

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelridor.erban.databinding.FragmentHomeRoomBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.components.AppSkinUiManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.presenter.HomePresenter
import com.minevo.mobile.feature.dynamic.activity.DynamicPublishActivity
import com.minevo.mobile.feature.dynamic.fragment.DynamicFragment
import com.minevo.mobile.feature.explore.ExploreFragment
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import config.LanguageConfig
import explore.ensureButtonVisibility
import com.bumptech.glide.Glide as GlideApp
import app.ui.view.FollowersView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.tabs.TabInfoAdapter

@CreatePresenter(HomePresenter::class)
class DiscoverFragment : BaseMvpFragment<FollowersView, HomePresenter>(), FollowersView,
    TabTitleAdapter.OnItemSelectListener {

    private val binding by viewBinding(FragmentHomeRoomBinding::bind)

    /**
     * Tab order must match createFragment: index 0 is DynamicFragment and index 1 is
     * ExploreFragment, so adding a tab here also needs a matching page and a new getItemCount.
     */
    private fun createTabs(): List<TabInfo> {
        val list: MutableList<TabInfo> = mutableListOf()
        list.add(TabInfo(-1, getString(R.string.s_moment)))
        list.add(TabInfo(-2, getString(R.string.s_online)))
        return list
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_home_room

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        // With a preloaded skin the base status bar setup is skipped; onViewCreated instead pushes
        // flTop down by statusBarHeight.
        if (AppSkinUiManager.isPreload) {
            return false
        }
        return super.needSetupStatusBar(statusBarHeight)
    }

    /**
     * Keeps the indicator's line and titles in step with swipes by passing every ViewPager2 event
     * on to binding.indicator; it is registered only in onLazyLoadData and removed in
     * onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.indicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicator.onPageSelected(position)

            // Swipe path for the publish button; onItemSelect applies the same rule, so a tapped
            // tab and a swiped page give the same result, e.g. position 0 shows the button and
            // position 1 hides it.
            binding.publishButton.isVisible = position != 1
        }

    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while binding still points at this view's pager.
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    /** The sub-page shown now; the first one until the view is created. */
    fun getCurrentPosition(): Int = if (view == null) 0 else binding.viewpager.currentItem

    /**
     * Called by the tab adapter when a title is tapped; setCurrentItem also fires
     * pageChangeCallback, which updates the indicator.
     */
    override fun onItemSelect(position: Int) {
        binding.viewpager.setCurrentItem(position)

        binding.publishButton.isVisible = position != 1
    }

    /**
     * Uses binding, so it relies on the view already existing when the base class triggers the
     * lazy load.
     */
    override fun onLazyLoadData() {
        val tabInfoList: List<TabInfo> = createTabs()
        val commonNavigatorAdapter = object : TabInfoAdapter(tabInfoList) {
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = super.getIndicator(context) as LinePagerIndicator
                // Indicator line is 12dp wide with 5dp rounded ends and is raised 5dp; yOffset is
                // converted with the system display metrics rather than this context's.
                indicator.lineWidth = ConvertUtils.dp2px(12f).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(5f).toFloat()
                indicator.yOffset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                )
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView: IPagerTitleView = super.getTitleView(context, index)
                (pagerTitleView as ScaleTransitionPagerTitleView).setMinScale(0.85f)
                return pagerTitleView
            }
        }
        // Start and end share one color, so the indicator line is a solid color.
        commonNavigatorAdapter.setIndicatorStartColor(R.color.color_8837FF)
        commonNavigatorAdapter.setIndicatorEndColor(R.color.color_8837FF)
        commonNavigatorAdapter.setTextSize(20)
        commonNavigatorAdapter.setOnItemSelectListener(this)
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = commonNavigatorAdapter
        binding.indicator.setNavigator(commonNavigator)
        
        // Passing this fragment ties the page fragments to its child fragment manager and
        // lifecycle; any position other than 0 gets ExploreFragment, and the count of 2 must equal
        // the size of createTabs.
        val adapter= object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                if (position == 0) {
                    DynamicFragment.newInstance()
                } else {
                    ExploreFragment.newInstance()
                }

            override fun getItemCount(): Int = 2
        }
        
        binding.viewpager.adapter = adapter
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)

        // Called only after the adapter and callback are set, with recompute = true.
        ensureButtonVisibility(this, binding.publishButton, recompute = true)
    }

    private fun openPublish(view: View) {
        DynamicPublishActivity.start(mContext, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only with a preloaded skin: the top background is shown and loaded, with every form of
        // result kept in the disk cache, only when the URL is not blank. flTop is pushed down by
        // the status bar height even if there is no image, which stands in for the base setup that
        // needSetupStatusBar turns off.
        binding.ivDiscoverTopBg.run {
            val imageUrl = AppSkinUiManager.genericTopBgImageUrl.orEmpty()
            if (AppSkinUiManager.isPreload) {
                if (imageUrl.isNotBlank()) {
                    isVisible = true
                    GlideApp.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(this)
                }
                binding.flTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = LanguageConfig.statusBarHeight
                }
            }
        }
        // openPublish ignores the clicked view and starts DynamicPublishActivity with false.
        binding.publishButton.setOnClickListener { openPublish(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }
}
