/*
 * Shows three gift rank lists (daily, weekly, monthly) as swipeable pages in a bottom dialog, with
 * a tab indicator above them. initViews builds the tab navigator from tabs and a three-page
 * FragmentStateAdapter, then binds the two so that swiping and tapping stay in step. Each page
 * fragment reports a tapped uid through rankSelectListener, which forwards it to the caller's
 * UidCallback and closes the dialog. Callers create the dialog with newInstance and register the
 * callback with setItemClickListener.
 */
package com.minevo.mobile.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import com.minevo.mobile.room.avroom.fragment.rank.BroadcastGiftRankFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import app.turntable.uid.UidCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as IndicatorNavigator
import app.tabs.TabInfoAdapter

class BroadcastGiftRankDialog : BaseStatusDialogFragment(), TabTitleAdapter.OnItemSelectListener {
    private var indicator: MagicIndicator? = null
    private var viewPager: ViewPager2? = null
    /**
     * The caller's callback. It is cleared in onDestroyView, so rank taps after that are not
     * forwarded.
     */
    private var itemClickListener: UidCallback? = null
    private var preloadModel: BroadcastGiftRankPreloadModel? = null


    /**
     * Lazy because getString needs an attached context; the first read happens in initViews. NONE
     * skips locking, since the shown access is on the UI thread. The order must match the page
     * positions in createFragment: index 0 is type 1 (daily), 1 is weekly, 2 is monthly.
     */
    private val tabs: MutableList<TabInfo> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf(
            TabInfo(1, getString(R.string.s_daily)),
            TabInfo(2, getString(R.string.s_weekly_)),
            TabInfo(3, getString(R.string.s_1230_month))
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_gift_rank
    }

    override fun setWindowLayout(window: Window?) {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanCommonWindowAnimationStyle
    }

    /**
     * 初始化 View
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }

        indicator = view.findViewById(R.id.indicator)

        val commonNavigator = IndicatorNavigator(requireContext())
        val adapter = TabInfoAdapter(tabs)
        adapter.setOnItemSelectListener(this)
        commonNavigator.setAdapter(adapter)
        // Adjust mode spreads the tabs across the indicator width instead of letting them scroll.
        commonNavigator.setAdjustMode(true)
        this.indicator!!.navigator = commonNavigator

        val fragmentStateAdapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Position p maps to rank type p + 1, the same ids as in tabs. Any other position
                // throws, which cannot happen while getItemCount returns 3.
                return when (position) {
                    0 -> {
                        BroadcastGiftRankFragment.newInstance(1).apply {
                            setItemClickListener(rankSelectListener)
                        }
                    }

                    1 -> {
                        BroadcastGiftRankFragment.newInstance(2).apply {
                            setItemClickListener(rankSelectListener)
                        }
                    }

                    2 -> {
                        BroadcastGiftRankFragment.newInstance(3).apply {
                            setItemClickListener(rankSelectListener)
                        }
                    }

                    else -> {
                        throw RuntimeException("BroadcastGiftRankDialog createFragment position error")
                    }
                }
            }

            override fun getItemCount(): Int {
                // Must equal tabs.size and the number of branches in createFragment.
                return 3
            }
        }

        viewPager = view.findViewById(R.id.viewpager)
        viewPager!!.adapter = fragmentStateAdapter
        // Keeps indicator and pager in sync; tab taps come back through onItemSelect.
        ViewPagerIndicatorHelper.bind(indicator, viewPager)
    }

    override fun onItemSelect(position: Int) {
        // Passing true animates the scroll to the chosen page.
        viewPager?.setCurrentItem(position, true)
    }

    /**
     * This property is initialized at construction, before initViews runs, so every page fragment
     * receives a non-null listener. It dismisses after forwarding, so each tap closes the dialog
     * even when no caller callback is set.
     */
    private var rankSelectListener: UidCallback? = object : UidCallback {
        override fun onUid(uid: Long) {
            itemClickListener?.onUid(uid)
            dismiss()
        }
    }


    fun setItemClickListener(curOnItemClickListener: UidCallback?) {
        itemClickListener = curOnItemClickListener
    }

    /**
     * Called by newInstance; the model is held as a field rather than in the arguments Bundle.
     */
    fun setPreloadModel(preloadModel: BroadcastGiftRankPreloadModel?) {
        this.preloadModel = preloadModel
    }

    override fun onDestroyView() {
        itemClickListener = null
        super.onDestroyView()
    }



    companion object {

        @JvmStatic
        fun newInstance(preloadModel: BroadcastGiftRankPreloadModel): BroadcastGiftRankDialog {
            val dialog = BroadcastGiftRankDialog()
            dialog.setPreloadModel(preloadModel)
            return dialog
        }
    }
}
