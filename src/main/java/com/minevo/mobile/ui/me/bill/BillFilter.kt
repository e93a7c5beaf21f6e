/*
 * Shows a dimmed dropdown popup with a two-column grid of filter options. Headers fill a whole
 * row, and each primary or secondary option takes one cell. The current choice lives in the two
 * binders' selectedPosition fields. Confirming reads the items at those positions, passes their
 * value ints to the listener (0 when none is chosen) and saves the positions in
 * FilterSelectionState. Every dismissal puts the visible selection back to the default secondary
 * position set by setItems, and show marks the saved positions again before opening, so setItems
 * must be called first.
 */
package com.minevo.mobile.ui.me.bill

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import billfilter.FilterHeader
import billfilter.PrimaryFilterItem
import billfilter.SecondaryFilterItem
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.PopwindowAunoutBillFilterBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.MultiTypeAdapter
import popup.DimPopup

class BillFilter(context: Context, dimView: ViewGroup) {

    /**
     * The default secondary position from setItems, and -1 before that; resetSelection returns the
     * secondary selection to it.
     */
    private var lastSelectedPosition = -1
    /**
     * Called with (primary value, secondary value); it does nothing until a listener is set.
     */
    private var onSelectedListener: (Int, Int) -> Unit = { _, _ -> }

    private val popup: DimPopup = DimPopup(context)
            .setContentView(R.layout.popwindow_aunout_bill_filter)
            .setFocusAndOutsideEnable(true)
            .setFocusable(false)
            .setBackgroundDimEnable(true)
            .setWidth(ScreenUtils.getAppScreenWidth())
            .setDimView(dimView)
            .setDimValue(0.4f)
            .create()
    private val adapter = MultiTypeAdapter()
    private val binding = PopwindowAunoutBillFilterBinding.bind(popup.getContentView())
    /**
     * It gets the value of lastSelectedPosition at construction time, which is -1; setItems sets
     * the real default later.
     */
    private val secondarySelector = SecondaryFilterBinder(lastSelectedPosition)
    private val primarySelector = PrimaryFilterBinder()

    private val spanCount = 2
    /**
     * 15dp converted to pixels with the system display density; at density 3.0 this is 45.
     */
    private val itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
    private val selectionState = FilterSelectionState()
    /**
     * Stops show from opening the popup again while it is visible; the dismiss listener clears it.
     */
    private var shown = false

    init {
        setupRecyclerView(context)
        bindListeners()
    }

    private fun setupRecyclerView(context: Context) {
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A header takes both spans, so each header starts its own row. For example,
                // header, option, option, option lays out as one header row, one row of two
                // options and one row of a single option.
                return if (adapter.items[position] is FilterHeader) spanCount else 1
            }
        }
        binding.rvFilter.layoutManager = layoutManager
        binding.rvFilter.addItemDecoration(FilterItemDecoration(spanCount, itemSpacing))
        adapter.register(FilterHeader::class.java, FilterHeaderBinder())
        adapter.register(PrimaryFilterItem::class.java, primarySelector)
        adapter.register(SecondaryFilterItem::class.java, secondarySelector)
        binding.rvFilter.adapter = adapter
    }

    private fun bindListeners() {
        ClickUtils.applySingleDebouncing(binding.btnConfirm) {
            // This must run before dismiss, because the dismiss listener resets the binder
            // positions that applySelection reads.
            applySelection()
            popup.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.btnReset) { resetSelection() }
        // This runs on every dismissal, including confirm and outside touches, so choices that
        // were not confirmed are thrown away.
        popup.setOnDismissListener {
            resetSelection()
            shown = false
        }
    }

    private fun resetSelection() {
        // Only rows whose selection actually changes are refreshed.
        adapter.items.forEachIndexed { position, item ->
            when (item) {
                is PrimaryFilterItem -> if (item.isSelected) {
                    item.isSelected = false
                    refreshItem(position)
                }

                is SecondaryFilterItem -> {
                    // 恢复默认选中的次筛选项
                    if (item.isSelected && item.value != 1) {
                        item.isSelected = false
                        refreshItem(position)
                    }
                    if (lastSelectedPosition == position) {
                        item.isSelected = true
                        refreshItem(position)
                    }
                }
            }
        }

        // Makes the binders agree again with the restored marks: the default secondary is chosen
        // and no primary is.
        secondarySelector.selectedPosition = lastSelectedPosition
        primarySelector.selectedPosition = -1
    }

    private fun applySelection() {
        var primary = 0
        var secondary = 0
        // A value stays 0 unless its position is inside the list and points to an item of the
        // matching type.
        if (primarySelector.selectedPosition >= 0 && primarySelector.selectedPosition < adapter.items.size) {
            (adapter.items[primarySelector.selectedPosition] as? PrimaryFilterItem)?.let {
                primary = it.value
                selectionState.primaryPosition = primarySelector.selectedPosition
            }
        } else {
            // 没有选中主筛选项，清除保存的位置
            selectionState.primaryPosition = -1
        }

        // The same range check, 0 to size minus 1; if no secondary position is valid, the saved
        // secondaryPosition stays as it was.
        if (!(secondarySelector.selectedPosition < 0 || secondarySelector.selectedPosition >= adapter.items.size)) {
            (adapter.items[secondarySelector.selectedPosition] as? SecondaryFilterItem)?.let {
                secondary = it.value
                selectionState.secondaryPosition = secondarySelector.selectedPosition
            }
        }
        onSelectedListener(primary, secondary)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any>, defLastPosition: Int) {
        lastSelectedPosition = defLastPosition
        secondarySelector.selectedPosition = defLastPosition
        primarySelector.selectedPosition = -1
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun setOnSelectedListener(listener: (Int, Int) -> Unit) {
        onSelectedListener = listener
    }

    fun show(anchorView: View) {
        if (shown) return
        // Marks the saved primary option again, if its position is still in range and still holds
        // a PrimaryFilterItem.
        if (selectionState.hasPrimary) {
            if (selectionState.primaryPosition >= 0 && selectionState.primaryPosition < adapter.items.size) {
                (adapter.items[selectionState.primaryPosition] as? PrimaryFilterItem)?.let {
                    it.isSelected = true
                    refreshItem(selectionState.primaryPosition)
                    primarySelector.selectedPosition = selectionState.primaryPosition
                }
            }
        }

        // Only runs when the saved secondary differs from the default: it selects the saved option
        // and clears the default mark, so only one secondary shows as selected.
        if (selectionState.hasSecondary && selectionState.secondaryPosition != lastSelectedPosition) {
            if (selectionState.secondaryPosition >= 0 && selectionState.secondaryPosition < adapter.items.size) {
                (adapter.items[selectionState.secondaryPosition] as? SecondaryFilterItem)?.let {
                    it.isSelected = true
                    refreshItem(selectionState.secondaryPosition)
                    secondarySelector.selectedPosition = selectionState.secondaryPosition
                }
                (adapter.items[lastSelectedPosition] as? SecondaryFilterItem)?.let {
                    it.isSelected = false
                    refreshItem(lastSelectedPosition)
                }
            }
        }

        popup.showAsDropDown(anchorView)
        shown = true
    }

    private fun refreshItem(position: Int) {
        // Rebinds a single row instead of the whole grid.
        adapter.notifyItemChanged(position)
    }
}
