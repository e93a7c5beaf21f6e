/*
 * Displays one tab of paged bills with a date picker and, except on the salary tab, a totals line.
 * The tab index comes from the bill_type argument set by newInstance. onViewCreated maps that
 * index to the presenter's bill type and loads today's list. Later reloads go through loadBills,
 * triggered either by a picked date in onDateSet or by applyFilter from the host activity. The
 * presenter answers through showBills, which feeds the paging adapter, and through showTotal,
 * which writes the expense and income text.
 */
package com.minevo.mobile.ui.me.bill.ui

import adapters.BillListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.pelridor.erban.databinding.FragmentAccountBillBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.ui.me.bill.AccountBillPresenter
import com.minevo.mobile.ui.me.bill.BillView
import com.minevo.mobile.ui.me.bill.module.Bill
import com.minevo.mobile.ui.me.bill.module.BillTotal
import com.jzxiang.pickerview.listener.OnDateSetListener as DateSetListener
import java.text.SimpleDateFormat

@CreatePresenter(AccountBillPresenter::class)
class AccountBillFragment : BaseMvpFragment<BillView, AccountBillPresenter>(), BillView,
    DateSetListener {

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_account_bill
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    private val binding by viewBinding(FragmentAccountBillBinding::bind)

    private lateinit var timePickerDialog: TimePickerDialog

    private val adapter = BillListAdapter()

    /**
     * Tab index read from the arguments. It is -1 only until onViewCreated, where a missing
     * argument becomes 0, and the value 2 marks the salary tab.
     */
    private var billType = -1

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billType = arguments?.getInt(TYPE) ?: 0
        setupRecyclerView()
        initDatePicker()
        setupListeners()

        val currentDate = TimeUtils.millis2String(
            System.currentTimeMillis(),
            dateFormat
        )

        binding.tvDate.text = currentDate

        if (isSalaryType()) {
            // The salary tab shows a fixed description in place of totals, since loadBills never
            // requests totals there.
            binding.tvTotal.text = getString(R.string.s_1500_salary_des)
        }


        // Maps the tab's bill type to the type the presenter queries
        mvpPresenter.apply {
            // Worked mapping: tab 0 sets type 1, tab 1 sets 11 and tab 2 keeps 2. Later loads read
            // this value back through getBillType.
            setBillType(
                when (billType) {
                    1 -> 11
                    2 -> 2
                    else -> 1
                }
            )
        }

        // The first load uses today's date and no add type.
        loadBills(mvpPresenter.getBillType(), currentDate, null)
    }

    private fun setupListeners() {
        binding.tvDate.setOnClickListener {
            // The isInitialized check covers a tap before initDatePicker has run, and the isAdded
            // check keeps the same dialog from being shown a second time while it is open.
            if (::timePickerDialog.isInitialized && !timePickerDialog.isAdded) {
                timePickerDialog.show(childFragmentManager, "year_month")
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        // The adapter keeps the tab index, and showTotal reads it back to choose the unit name.
        adapter.setBillType(billType)
        adapter.addLoadStateListener {
            // The empty view shows when a refresh finished with zero items, or when a refresh or
            // append failed. For example, a failed next page shows the empty view even if earlier
            // pages loaded.
            var isListEmpty =
                it.refresh is LoadState.NotLoading && adapter.itemCount == 0
            //show empty list
            isListEmpty = isListEmpty || it.refresh is LoadState.Error
            isListEmpty = isListEmpty || it.append is LoadState.Error

            binding.emptyView.visibility = if (isListEmpty) View.VISIBLE else View.GONE
        }
    }

    private fun initDatePicker() {

        timePickerDialog = TimePickerDialog.Builder()
            .setType(Type.YEAR_MONTH_DAY)
            .setTitleStringId(getString(R.string.s_choose_date))
            .setThemeColor(ColorUtils.getColor(R.color.white))
            .setWheelItemTextNormalColor(ColorUtils.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(ColorUtils.getColor(R.color.black))
            .setCurrentMillseconds(mvpPresenter.loadTime)
            .setMonthText("")
            .setYearText("")
            .setDayText("")
            .setCancelStringId(getString(R.string.s_cancel))
            .setSureStringId(getString(R.string.s_confirm))
            .setCallBack(this)
            .build()
    }

    private fun isSalaryType() = billType == 2

    /**
     * The list is always requested, while totals are requested for every tab except salary.
     */
    private fun loadBills(type: Int, date: String, addType: Int?) {
        mvpPresenter?.loadBillList(type, date, addType)

        // The salary tab has no totals
        if (isSalaryType()) {
            return
        }
        mvpPresenter?.loadBillTotal(type, date, addType)
    }

    override fun showBills(data: PagingData<Bill>) {
        adapter.submitData(lifecycle, data)
    }

    /**
     * Called by the activity with the popup's choice, where 0 for both values means nothing was
     * chosen.
     */
    fun applyFilter(quickFilterType: Int, categoryType: Int) {
        LogUtils.i(quickFilterType, categoryType)
        if (quickFilterType == 0 && categoryType == 0) {
            return
        }

        // A reload is skipped only when an add type is already stored and both values match it and
        // the current bill type. For example, a stored addType 3 and billType 11 with a choice of
        // (3, 11) returns here. With no stored add type, the load always runs.
        val addType = mvpPresenter.getAddType()
        if (addType != null) {
            val billType = mvpPresenter.getBillType()

            if (quickFilterType == addType && categoryType == billType) {
                return
            }
        }

        // Reuses the presenter's current date, and a quick filter of 0 is sent as null so that
        // only the category applies.
        loadBills(
            categoryType, mvpPresenter.getDate(), if (quickFilterType != 0) quickFilterType else null
        )
    }

    companion object {

        /**
         * Argument key for the tab index.
         */
        private const val TYPE = "bill_type"

        @JvmStatic
        fun newInstance(type: Int): AccountBillFragment {
            return AccountBillFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }
    }

    /**
     * Keeps the presenter's current type and add type and changes only the date. The picked millis
     * are then stored and the label is updated.
     */
    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
        val date = TimeUtils.millis2String(millseconds, dateFormat)
        val billType = mvpPresenter.getBillType()
        loadBills(billType, date, mvpPresenter.getAddType())

        mvpPresenter.setLoadTime(millseconds)
        binding.tvDate.text = date
    }

    @SuppressLint("SetTextI18n")
    override fun showTotal(model: BillTotal) {
        // Tab 0 shows the coin unit and any other tab shows diamonds. loadBills requests no totals
        // for the salary tab.
        val coinName = if (adapter.getBillType() == 0) R.string.s_1500_coins
        else R.string.s_1500_diamonds

        val expenses = getString(R.string.s_1500_expenses)
        val income = getString(R.string.s_1500_income)

        // Two lines of text, expenses first and then income, each followed by the unit name.
        binding.tvTotal.text =
            "$expenses: ${model.getExpensesFormat()} ${getString(coinName)}" +
                    "\n" +
                    "$income: ${model.getIncomeFormat()} ${getString(coinName)}"
    }
}
