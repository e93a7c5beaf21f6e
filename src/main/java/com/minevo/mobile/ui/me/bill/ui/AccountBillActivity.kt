/*
 * Shows an account's bill history as swipeable tabs: a ViewPager2 of AccountBillFragment pages
 * that stays in step with a magic indicator, plus a filter button. Two tabs are always built, and
 * a third is added when the presenter's hasAdminRole returns true. The page callback passes scroll
 * events to the indicator and records currentTab. The filter button uses currentTab to pick a
 * BillFilter and the fragment whose applyFilter receives the user's choice. The callback is
 * registered at the end of initTabs and unregistered in onDestroy.
 */
package com.minevo.mobile.ui.me.bill.ui

import adapters.TabTitleAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.pelridor.erban.databinding.ActivityAccountBillBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.me.bill.AccountBillPresenter
import com.minevo.mobile.ui.me.bill.BillFilter
import com.minevo.mobile.ui.me.bill.BillView
import com.minevo.mobile.ui.me.bill.data.BillFilterData
import com.minevo.mobile.ui.me.bill.module.Bill
import com.minevo.mobile.ui.me.bill.module.BillTotal
import com.minevo.mobile.ui.onlineusers.DressUpPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator

@CreatePresenter(AccountBillPresenter::class)
class AccountBillActivity : BaseMvpActivity<BillView, AccountBillPresenter>(), BillView {

    private val binding by viewBinding(ActivityAccountBillBinding::bind)


    /**
     * Pages in tab order, so index i is the fragment shown at pager position i and currentTab can
     * index this list directly.
     */
    private val fragments = mutableListOf<AccountBillFragment>()
    /**
     * Filters indexed by tab: entry 0 serves tab 0 and entry 1 serves tab 1, and a third tab has
     * no entry.
     */
    private val filters = mutableListOf<BillFilter>()
    /**
     * Pager position last reported by onPageSelected; it is 0 before any callback fires.
     */
    var currentTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the init calls because each of them reaches views through
        // binding.
        setContentView(R.layout.activity_account_bill)
        initTitleBar()
        initTabs()
        initFilters()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.tvFilter.setOnClickListener { showFilterPopup() }
    }

    private fun initFilters() {

        filters += BillFilter(this, binding.viewPager2).apply {
            setItems(BillFilterData.getTypeList(), 7)
        }

        filters += BillFilter(this, binding.viewPager2).apply {
            setItems(BillFilterData.getSourceList(), 5)
        }
    }

    private fun initTabs() {
        // ViewPager2's first child is its internal RecyclerView, and turning off its overscroll
        // removes the edge glow when swiping past the first or last page.
        val recyclerView = binding.viewPager2.getChildAt(0)
        if (recyclerView != null && recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        val hasAdminRole = mvpPresenter.hasAdminRole()

        fragments += AccountBillFragment.newInstance(0)
        fragments += AccountBillFragment.newInstance(1)

        // The salary tab is only shown when the presenter allows it
        if (hasAdminRole) {
            fragments += AccountBillFragment.newInstance(2)
        }

        // Titles use the same hasAdminRole test as the fragment list, so both lists have the same
        // count and tapping title i moves the pager to fragment i.
        val titles = mutableListOf<String>().apply {
            add(getString(R.string.s_1500_coins))
            add(getString(R.string.s_1500_diamonds))
            if (hasAdminRole) {
                add(getString(R.string.s_1500_salary))
            }
        }

        binding.magicIndicator.setNavigator(TabNavigator(this).apply {
            adapter = TabTitleAdapter(titles) { i ->
                binding.viewPager2.currentItem = i
            }
        })

        // The adapter gets a copy of the list, so later changes to fragments do not reach it.
        binding.viewPager2.adapter = DressUpPagerAdapter(ArrayList(fragments), this)
        registerPageListener(true)
    }

    private fun initTitleBar() {
        binding.titleBar.run {
            setTitle(getString(R.string.s_1500_transacation_details))
            setTitleColor(ColorUtils.getColor(R.color.black))
            back(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback that initTabs registered.
        registerPageListener(false)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.magicIndicator
                .onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.magicIndicator.onPageSelected(position)
            // Stored so that showFilterPopup and its selection listener know which filter and
            // which fragment to use.
            currentTab = position

            // The filter is greyed out on the salary tab
            binding.tvFilter.setTextColor(
                ColorUtils.getColor(
                    when (position) {
                        2 -> R.color.color_777777
                        else -> R.color.black
                    }
                )
            )
        }
    }

    private fun registerPageListener(register: Boolean) {
        if (register) {
            binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        } else {
            binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }



    private fun showFilterPopup() {
        // Only two filters exist, so position 2 returns here and the button does nothing on that
        // tab.
        if (currentTab >= filters.size) {
            return
        }

        val filter = filters[currentTab].apply {
            show(binding.magicIndicator)
        }

        // The listener is set again on each open and reads currentTab when a choice is made, so
        // the filter goes to the fragment selected at that moment.
        filter.setOnSelectedListener { quickFilterType, categoryType ->
            fragments[currentTab].applyFilter(quickFilterType, categoryType)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches the screen with no extras, because the tabs depend only on the presenter.
            context.startActivity(Intent(context, AccountBillActivity::class.java))
        }
    }

    override fun showBills(data: PagingData<Bill>) {

    }

    override fun showTotal(model: BillTotal) {

    }
}
