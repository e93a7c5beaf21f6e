/*
 * Shows one paged bill list for a single tab, chosen by the "bill_type" argument (0 coins, 1
 * diamonds, 2 salary). onViewCreated maps that index to the presenter's bill type and loads
 * today's bills. The presenter answers through showBills and showBillTotal. Later reloads come
 * from the date picker (onDateSet) or from the activity's filter popup (applyFilter), and both go
 * through loadBills. The presenter's billType, addType, date and createTime carry the query
 * between these calls.
 */
package com.minevo.mobile.feature.me.bill.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill.ui.BillAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.pelridor.erban.databinding.FragmentAccountBillBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.BillView
import com.minevo.mobile.contract.presenter.AccountBillPresenter
import com.minevo.mobile.feature.me.bill.module.Bill
import com.minevo.mobile.feature.me.bill.module.BillTotal
import com.jzxiang.pickerview.listener.OnDateSetListener as OnDatePickedListener
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic

@CreatePresenter(AccountBillPresenter::class)
class AccountBillFragment : BaseMvpFragment<BillView, AccountBillPresenter>(), BillView,
    OnDatePickedListener {

    private val binding: FragmentAccountBillBinding by viewBinding(FragmentAccountBillBinding::bind)
    /**
     * Holds -1 until onViewCreated reads the argument; isSalaryType and the adapter rely on the
     * value read there.
     */
    private var billType: Int = -1

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val billAdapter = BillAdapter()
    private lateinit var timePickerDialog: TimePickerDialog

    override fun getRootLayoutId(): Int = R.layout.fragment_account_bill

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to 0, the coins tab.
        billType = arguments?.getInt("bill_type") ?: 0
        initRecyclerView()
        initTimePicker()
        initListeners()
        val currentTime = System.currentTimeMillis()
        val date = TimeUtils.millis2String(currentTime, dateFormat)
        binding.tvBillDate.text = date
        if (isSalaryType()) {
            binding.tvExpensesAndIncome.setText(getString(R.string.s_1500_salary_des))
        }
        // Maps page index to the presenter's query type, for example diamonds page 1 becomes 11
        // and salary page 2 becomes 2; any other index falls back to 1.
        mvpPresenter.billType = when (billType) {
            0 -> 1
            1 -> 11
            2 -> 2
            else -> 1
        }
        billAdapter.categoryType = mvpPresenter.billType
        // The first load always uses today's date and no add type.
        loadBills(mvpPresenter.billType, date!!)
    }

    private fun initListeners() {
        binding.tvBillDate.setOnClickListener {
            // The isAdded check stops a second tap from showing the dialog while it is already
            // open.
            if (::timePickerDialog.isInitialized && !timePickerDialog.isAdded) {
                timePickerDialog.show(childFragmentManager, "year_month")
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = billAdapter
        billAdapter.billType = billType
        billAdapter.addLoadStateListener {
            // The empty view shows when a refresh finished with no rows, or when either the
            // refresh or an append failed.
            val showEmptyView = it.refresh is LoadState.NotLoading && billAdapter.itemCount == 0
                    || it.refresh is LoadState.Error || it.append is LoadState.Error
            binding.emptyView.isVisible = showEmptyView
        }
    }

    private fun initTimePicker() {
        // Built once, starting at the presenter's createTime at that moment; onDateSet is its
        // callback.
        timePickerDialog = TimePickerDialog.Builder()
            .setType(Type.YEAR_MONTH_DAY)
            .setTitleStringId(getString(R.string.s_choose_date))
            .setThemeColor(ColorUtils.getColor(R.color.white))
            .setWheelItemTextNormalColor(ColorUtils.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(ColorUtils.getColor(R.color.black))
            .setCurrentMillseconds(mvpPresenter.createTime)
            .setMonthText("")
            .setYearText("")
            .setDayText("")
            .setCancelStringId(getString(R.string.s_cancel))
            .setSureStringId(getString(R.string.s_confirm))
            .setCallBack(this)
            .build()
    }

    /**
     * The list always loads; the totals are skipped for salary, whose header keeps the description
     * text set in onViewCreated.
     */
    private fun loadBills(type: Int, date: String, addType: Int? = null) {
        mvpPresenter?.loadBillList(type, date, addType)
        if (!isSalaryType()) {
            mvpPresenter?.loadBillTotal(type, date, addType)
        }
    }

    private fun isSalaryType(): Boolean = billType == 2

    @SuppressLint("SetTextI18n")
    override fun showBillTotal(model: BillTotal) {
        // Any adapter billType other than 0, including salary, is labelled in diamonds.
        val unitType = getString(
            if (billAdapter.billType == 0) R.string.s_1500_coins
            else R.string.s_1500_diamonds
        )
        val expensesText = getString(R.string.s_1500_expenses)
        val incomeText = getString(R.string.s_1500_income)
        binding.tvExpensesAndIncome.text =
            "$expensesText: ${model.expensesFormat} $unitType\n" +
                    "$incomeText: ${model.incomeFormat} $unitType"
    }

    override fun showBills(data: PagingData<Bill>) {
        billAdapter.submitData(lifecycle, data)
    }

    fun applyFilter(quickFilterType: Int, categoryType: Int) {
        billAdapter.categoryType = categoryType
        // Choosing both defaults (0, 0) does not reload, though categoryType has already been set
        // on the adapter.
        if (quickFilterType == 0 && categoryType == 0) {
            return
        }
        val currentAddType = mvpPresenter.addType
        // Skips reloading when the chosen add type and category match the presenter's current
        // query, for example quick filter 3 with category 11 while the presenter already holds
        // addType 3 and billType 11.
        if (currentAddType != null && quickFilterType == currentAddType
            && categoryType == mvpPresenter.billType
        ) {
            return
        }
        // A quick filter of 0 means no add type, so loadBills sends null.
        val addType: Int? = if (quickFilterType == 0) null else quickFilterType
        loadBills(categoryType, mvpPresenter.date, addType)
    }

    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
        val date = TimeUtils.millis2String(millseconds, dateFormat)
        // A new date keeps the current type and add type, so an active filter survives a date
        // change.
        loadBills(mvpPresenter.billType, date!!, mvpPresenter.addType)
        // Storing the picked time in the presenter keeps it as the current selected time.
        mvpPresenter.createTime = millseconds
        binding.tvBillDate.text = date
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): AccountBillFragment {
            return AccountBillFragment().apply {
                // The key must match the one read in onViewCreated.
                arguments = bundleOf("bill_type" to type)
            }
        }
    }
}
