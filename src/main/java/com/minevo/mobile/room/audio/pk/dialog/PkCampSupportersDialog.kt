/*
 * Shows a bottom dialog with two pages of PkCampSupportersListFragment, built for camps 1 and 2
 * and linked to a TabLayout by TabLayoutMediator. The camp_type argument picks the starting page:
 * 2 opens the second page, and any other value stays on the first. The tab listener colors the
 * indicator and the selected title red or blue, and gives unselected titles back the default
 * colors. A UiMessageUtils listener on id 1111 passes a Long uid to onClickUserInfoListener and
 * closes the dialog. That listener is removed in onDestroy, while the mediator and tab listener
 * are released in onDestroyView.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelridor.erban.databinding.DialogPkCampSupportersBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseBottomDialogFragment
import com.minevo.mobile.component.CampPagerAdapter
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.extend.removeTabTooltips
import com.minevo.mobile.room.audio.pk.fragment.PkCampSupportersListFragment
import analytics.EventTracker

class PkCampSupportersDialog : BaseBottomDialogFragment() {

    private val binding: DialogPkCampSupportersBinding by viewBinding(DialogPkCampSupportersBinding::bind)

    private val campType: Int by lazy {
        // A missing or non-Int argument becomes 0, which keeps the first page.
        arguments?.get("camp_type") as? Int ?: 0
    }

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Must be assigned before a message with id 1111 arrives, or the callback throws.
     */
    lateinit var onClickUserInfoListener: (uid: Long) -> Unit


    override fun handleArguments(bundle: Bundle?) {
    }

    override val layoutId: Int get() = R.layout.dialog_pk_camp_supporters

    override fun initContentView(savedInstanceState: Bundle?, v: View) = with(binding) {
        EventTracker.logEvent("pk_supporter_enter_1570")
        // The same key 1111 is passed to removeListeners in onDestroy; keep both in step. The callback passes
        // the Long from getObject() to the listener and then closes the dialog.
        UiMessageUtils.getInstance().addListener(1111) {
            onClickUserInfoListener(it.getObject() as Long)
            dismiss()
        }
        // Page 0 shows camp 1 and page 1 shows camp 2, matching the tab titles below: position 0
        // is red and any other position is blue.
        val list = listOf(PkCampSupportersListFragment.newInstance(1), PkCampSupportersListFragment.newInstance(2))
        viewPager.adapter = CampPagerAdapter(this@PkCampSupportersDialog, list)
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text =
                if (position == 0) StringUtils.getString(R.string.s_1570_pk_red_camp) else StringUtils.getString(R.string.s_1570_pk_blue_camp)
        }
        // Added before attach(), so the listener is already in place when attach() fills the tabs
        // from the adapter.
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        tabLayoutMediator.attach()
        tabLayout.removeTabTooltips()
        // The page is set after attach(), so the mediator moves the tab selection along with it,
        // and the blue color is applied through onTabSelected.
        if (campType == 2) {
            viewPager.currentItem = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UiMessageUtils.getInstance().removeListeners(1111)
    }

    override fun onDestroyView() = with(binding) {
        super.onDestroyView()
        // The guard prevents an UninitializedPropertyAccessException if the view is destroyed
        // before initContentView has run.
        if (::tabLayoutMediator.isInitialized) {
            tabLayoutMediator.detach()
        }
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun initData() {
    }

    /**
     * Although it is declared after the methods, this property is set when the dialog is
     * constructed, so it exists before initContentView uses it.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Position 0 takes color_FF2B2B; every other position takes color_3665FF.
            val selectedTextColor =
                if (tab.position == 0) R.color.color_FF2B2B.colorOf() else R.color.color_3665FF.colorOf()
            binding.tabLayout.setSelectedTabIndicatorColor(selectedTextColor)
            // Tint the selected tab's title with the camp color
            val tabStrip = binding.tabLayout.getChildAt(0) as? LinearLayout
            val tabView = tabStrip?.getChildAt(tab.position) as? LinearLayout
            val textView = tabView?.getChildAt(1) as? TextView
            textView?.setTextColor(selectedTextColor)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Give the unselected tab's title back the TabLayout text colors
            val tabStrip = binding.tabLayout.getChildAt(0) as? LinearLayout
            // A null tab leaves the method without changing anything.
            val tabView = tabStrip?.getChildAt(tab?.position ?: return) as? LinearLayout
            val textView = tabView?.getChildAt(1) as? TextView
            // If the TabLayout has no tabTextColors, the title keeps its current color.
            binding.tabLayout.tabTextColors?.let { textView?.setTextColor(it) }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(campType: Int): PkCampSupportersDialog {
            val args = Bundle()
            val fragment = PkCampSupportersDialog()
            fragment.dimAmount = 0f
            // Stored as an Int under the key that the campType lazy property reads.
            args.putInt("camp_type", campType)
            fragment.arguments = args
            return fragment
        }
    }
}
