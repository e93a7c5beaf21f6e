/*
 * Builds a transaction-details screen whose ViewPager2 holds one AccountBillFragment per tab
 * (coins, diamonds, and salary only when the presenter reports an admin role). Its tab strip is
 * kept in sync with the pager in both directions: tab clicks set the pager item, and pager scroll
 * and selection events are forwarded to the indicator. The filter label opens a BillFilter popup
 * for the current tab, and the chosen filter is passed to the fragment at the same index. onCreate
 * must build the pager before the filters, because both BillFilter instances are given the pager
 * view.
 */
package com.minevo.mobile.feature.me.bill.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bill.ui.TabAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.pelridor.erban.databinding.ActivityAccountBillBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.BillView
import com.minevo.mobile.contract.presenter.AccountBillPresenter
import com.minevo.mobile.feature.me.bill.BillFilter
import com.minevo.mobile.feature.me.bill.data.getFilterItems
import com.minevo.mobile.feature.me.bill.data.getRecordFilterItems
import com.minevo.mobile.feature.me.bill.module.Bill
import com.minevo.mobile.feature.me.bill.module.BillTotal
import com.minevo.mobile.feature.onlineusers.OnlineUsersPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.jvm.JvmStatic

@CreatePresenter(AccountBillPresenter::class)
class AccountBillActivity : BaseMvpActivity<BillView, AccountBillPresenter>(), BillView {

    private val binding by viewBinding(ActivityAccountBillBinding::bind)
    /**
     * Index of the selected page, updated in onPageSelected and used to pick both the filter and
     * the fragment a selection applies to.
     */
    var currentPosition = 0
    /**
     * Holds only two filters, for pages 0 and 1, so the salary page at index 2 has no filter.
     */
    private val filters = mutableListOf<BillFilter>()
    /**
     * The same fragment instances are handed to the pager adapter, so applyFilter reaches the
     * fragment that is on screen.
     */
    private val fragments = mutableListOf<AccountBillFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_bill)
        initToolbar()
        initViewPager()
        initFilters()
        bindListeners()
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(getString(R.string.s_1500_transacation_details))
        binding.toolbar.setTitleColor(ColorUtils.getColor(R.color.black))
        back(binding.toolbar)
    }

    private fun initViewPager() {
        // 禁止过度滚动
        val childAt = binding.viewPager2.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // One admin check decides both the third fragment and its title, so the tab list and page
        // list keep the same length and order.
        val hasAdminRole = mvpPresenter.hasAdminRole()
        // The argument is the page index; the fragment maps it to the presenter's bill type.
        fragments.add(AccountBillFragment.newInstance(0))
        fragments.add(AccountBillFragment.newInstance(1))
        if (hasAdminRole) {
            fragments.add(AccountBillFragment.newInstance(2))
        }
        val titles = mutableListOf<String>()
        titles.add(this.getString(R.string.s_1500_coins))
        titles.add(this.getString(R.string.s_1500_diamonds))
        if (hasAdminRole) {
            titles.add(this.getString(R.string.s_1500_salary))
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(TabAdapter(titles) { position ->
            binding.viewPager2.setCurrentItem(position)
        })
        binding.magicIndicator.setNavigator(commonNavigator)
        // ArrayList makes a shallow copy, so the adapter holds the same fragment objects as the
        // fragments list.
        binding.viewPager2.adapter = OnlineUsersPagerAdapter(ArrayList(fragments), this)
        registerPageListener(true)
    }

    private fun registerPageListener(register: Boolean) {
        if (register) {
            binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        } else {
            binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * This property is initialized when the activity is constructed, so it already exists when
     * initViewPager registers it during onCreate.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.magicIndicator.onPageSelected(position)
            currentPosition = position
            // The salary page has no filter, so on page 2 the filter label is shown in grey and a
            // tap on it does nothing.
            val colorId = if (position == 2) R.color.color_777777 else R.color.black
            binding.tvFilter.setTextColor(ColorUtils.getColor(colorId))
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.magicIndicator.onPageScrollStateChanged(state)
        }
    }

    private fun initFilters() {
        // Each filter anchors to the pager view, which must already be laid out by initViewPager.
        filters.add(BillFilter(this, binding.viewPager2).apply {
            setItems(getFilterItems(), 7)
        })
        filters.add(BillFilter(this, binding.viewPager2).apply {
            setItems(getRecordFilterItems(), 5)
        })
    }

    private fun bindListeners() {
        binding.tvFilter.setOnClickListener { showFilterPopup() }
    }

    private fun showFilterPopup() {
        // On the salary page currentPosition is 2 and filters.size is 2, so no popup is shown.
        if (currentPosition >= filters.size) return
        val currentFilter = filters[currentPosition]
        currentFilter.show(binding.magicIndicator)
        // The listener is replaced on every open, and it reads currentPosition when a choice
        // arrives rather than when the popup opened.
        currentFilter.onSelectedListener = { quickFilter, category ->
            fragments[currentPosition].applyFilter(quickFilter, category)
        }
    }

    override fun showBills(data: PagingData<Bill>) {
    }

    override fun showBillTotal(model: BillTotal) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in initViewPager, so the pager no longer calls into this
        // activity's views.
        registerPageListener(false)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountBillActivity::class.java))
        }
    }
}
