/*
 * Shows a ranking list split into day, week and month pages. A ViewPager2 holds one child fragment
 * per tab, and a magic-indicator navigator above it shows the tab titles. The list type and game
 * type come from the arguments bundle that create writes, and they are read lazily. onViewCreated
 * builds the page adapter, picks a text-title or pill-tab navigator by list type, sizes the
 * indicator to match, and registers a callback that forwards each pager scroll event to the
 * indicator. onDestroyView removes that callback again.
 */
package com.minevo.mobile.feature.rankinglist.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.pelridor.erban.databinding.FragmentRankingListBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.RankingListPresenter
import com.minevo.mobile.extend.colorOf
import app.tabs.PillTabAdapter

import colors.ColorEvaluator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView as LayoutPagerTitleView

@CreatePresenter(RankingListPresenter::class)
class RankingListFragment : BaseMvpFragment<Any, RankingListPresenter>(), IMvpBaseView {
    companion object {

        @JvmOverloads
        @JvmStatic
        fun create(type: Int, gameType: Int = 0): RankingListFragment {
            val fragment = RankingListFragment()
            val args = Bundle()
            args.putInt("list_type", type)
            args.putInt("game_type", gameType)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(FragmentRankingListBinding::bind)

    /**
     * Falls back to 0 when there are no arguments or the stored value is not an Int. Being lazy,
     * it is read once, on first use inside the view callbacks.
     */
    private val listType by lazy { arguments?.get("list_type") as? Int ?: 0 }

    private val gameType by lazy { arguments?.get("game_type") as? Int ?: 0 }

    /**
     * A tab's index in this list is its page position, and its id (1, 2 or 3) is what the child
     * fragments receive. The names are resolved through BasicConfig when the fragment is
     * constructed.
     */
    private val tabs = listOf(
        TabInfo(1, BasicConfig.getString(R.string.s_1230_day)),
        TabInfo(2, BasicConfig.getString(R.string.s_1230_week)),
        TabInfo(3, BasicConfig.getString(R.string.s_1230_month)),
    )

    override fun getRootLayoutId(): Int = R.layout.fragment_ranking_list

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean = true

    /**
     * The pager is not attached to the indicator directly. Each override passes the same arguments
     * on to typeIndicator, so the highlighted title follows swipes and programmatic page changes.
     */
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.typeIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.typeIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.typeIndicator.onPageSelected(position)
            }
        }

    override fun onDestroyView() {
        // Unregisters while the binding is still reachable, before super tears the view down. The
        // callback reads binding, so it must not outlive the view.
        binding.typeViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is tied to this fragment, so the page fragments are children of it.
        val adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                // getItemCount returns tabs.size, so position stays within 0 until tabs.size and a
                // tab is always found.
                val tabInfo = tabs.getOrNull(position)
                // List type 3 gets a GameRankingListFragment keyed only by the period id. Every
                // other type gets a RankingTypeFragment, e.g. listType 1 at position 1 becomes
                // RankingTypeFragment(1, 2, gameType).
                if (listType == 3) {
                    return GameRankingListFragment.newInstance(tabInfo!!.id)
                } else {
                    return RankingTypeFragment.newInstance(
                        listType,
                        tabInfo!!.id,
                        gameType
                    )
                }
            }

            override fun getItemCount(): Int = tabs.size
        }

        val navigator = CommonNavigator(context)
        // Types 3 and 5 use pill tabs. All other types use text titles that adjust mode spreads
        // across the navigator width.
        val tabsAdapter = if (listType != 3 && listType != 5) {
            navigator.setAdjustMode(true)
            object : NavigatorAdapter() {

                override fun getCount(): Int = tabs.size

                override fun getTitleView(context: Context, index: Int): PagerTitleView {
                    // Each title inflates layout_rank_title_view and looks up tv_tab_title.
                    // Tapping it moves the pager, which then updates the indicator through
                    // pageChangeCallback.
                    val simplePagerTitleView = LayoutPagerTitleView(context)
                    simplePagerTitleView.setContentView(R.layout.layout_rank_title_view)
                    val textView: AppCompatTextView =
                        ViewCompat.requireViewById(simplePagerTitleView, R.id.tv_tab_title)
                    textView.text = tabs.get(index).name
                    textView.setOnClickListener { binding.typeViewpager.setCurrentItem(index) }
                    simplePagerTitleView.setOnPagerTitleChangeListener(object :
                        LayoutPagerTitleView.OnPagerTitleChangeListener {

                        // Deselected tabs show white text, and passing 0 clears the background.
                        override fun onDeselected(index: Int, totalCount: Int) {
                            textView.setTextColor(colorOf(R.color.white))
                            textView.setBackgroundResource(0)
                        }

                        // The selected tab shows color_1B120B text on the bg_rank_tab_font
                        // background.
                        override fun onSelected(index: Int, totalCount: Int) {
                            textView.setTextColor(colorOf(R.color.color_1B120B))
                            textView.setBackgroundResource(R.drawable.bg_rank_tab_font)
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                            // Blends from white toward color_1B120B as the tab enters.
                            // enterPercent 0 gives white, 1 gives the dark colour and 0.5 a
                            // midpoint.
                            val color = ColorEvaluator.evaluate(
                                enterPercent,
                                colorOf(R.color.white),
                                colorOf(R.color.color_1B120B)
                            )
                            textView.setTextColor(color)
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                            // Mirrors onEnter: leavePercent 0 keeps the dark colour and 1 returns
                            // to white.
                            val color = ColorEvaluator.evaluate(
                                leavePercent,
                                colorOf(R.color.color_1B120B),
                                colorOf(R.color.white)
                            )
                            textView.setTextColor(color)
                        }
                    })
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): PagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // A zero line height draws no underline, so selection shows only through the
                    // title background and colour.
                    indicator.setLineHeight(0f)
                    return indicator
                }
            }
        } else {
            // The pill variant puts its background on the navigator. PillTabAdapter takes the same
            // tabs and reports the selected index, which moves the pager.
            navigator.setBackgroundResource(R.drawable.type_ranking_bg)
            val adapter = PillTabAdapter(tabs)
            adapter.setOnItemSelectListener { binding.typeViewpager.setCurrentItem(it) }
            adapter
        }
        navigator.setAdapter(tabsAdapter)

        // The cast requires the indicator's parent to be a FrameLayout.
        val param = binding.typeIndicator.layoutParams as FrameLayout.LayoutParams
        var isPillTab = listType == 3 || listType == 5
        // dp values are converted with the system display metrics. At density 3, 28dp becomes 84px
        // and 68dp becomes 204px.
        param.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isPillTab) 28f else 68f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // Text-title tabs get 60dp (180px at density 3) on each side. Pill tabs get no margin and
        // are centred instead.
        param.setMarginStart(
            if (isPillTab) 0 else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        param.setMarginEnd(
            if (isPillTab) 0 else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        if (isPillTab) {
            param.gravity = Gravity.CENTER_HORIZONTAL

        }
        // Reassigning the params makes the new size, margins and gravity take effect in layout.
        binding.typeIndicator.layoutParams = param

        // Only the text-title variant gets bg_rank_tab. The pill variant already has its
        // background on the navigator.
        if (listType != 3 && listType != 5) {
            binding.typeIndicator.setBackgroundResource(R.drawable.bg_rank_tab)
        }
        binding.typeIndicator.setNavigator(navigator)

        binding.typeViewpager.adapter = adapter
        // Registered here and removed in onDestroyView, so each view creation adds exactly one
        // callback.
        binding.typeViewpager.registerOnPageChangeCallback(pageChangeCallback)
    }
}
