/*
 * Shows a dimmed drop-down popup with one grid list of filter titles, quick filters and
 * categories, and reports the chosen quick filter type and category type through
 * onSelectedListener. Call setItems before show. On OK, the last positions held by the toggle and
 * single-choice binders are stored in selection, passed to the listener, and the popup is
 * dismissed. Every dismissal resets the items' selected flags and the binders' positions to the
 * default category. The next show marks the stored positions again, so the last confirmed choice
 * reappears.
 */
package com.minevo.mobile.feature.me.bill

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ClickUtils
import com.pelridor.erban.databinding.PopwindowAunoutBillFilterBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.MultiTypeAdapter
import model.filter.Category
import model.filter.FilterTitle
import model.filter.QuickFilter
import popup.DimPopup

/**
 * 账单筛选器
 * 以弹窗展示,拥有一个特有的 RecyclerView
 */
class BillFilter(
    context: Context,
    dimView: ViewGroup,
) {
    /**
     * Touches outside the popup dismiss it, and the dismiss listener then resets the marks.
     */
    private val popup = DimPopup(context)
        .setContentView(R.layout.popwindow_aunout_bill_filter)
        .setFocusable(true)
        .setTouchable(true)
        .setOutsideTouchable(true)
        .setWidth(ScreenUtils.getAppScreenWidth())
        .setDimView(dimView)
        .setDimValue(0.4f)
        .create()

    /**
     * 选中项
     */
    private val selection = SelectionState()

    /**
     * Set by show and cleared only in the dismiss listener, so calling show while the popup is
     * open neither re-marks items nor shows it again.
     */
    private var popupShowing = false

    /**
     * 默认的 Category 选中项
     */
    private var defaultPosition = -1

    private val adapter = MultiTypeAdapter()
    /**
     * Needs popup to exist already: property initializers run top to bottom, so popup must stay
     * declared above this line.
     */
    private val binding = PopwindowAunoutBillFilterBinding.bind(popup.getContentView())
    /**
     * Built while defaultPosition is still -1; setItems later passes the real default position.
     */
    private val singleChoiceAdapter = SingleChoiceFilterAdapter(defaultPosition)
    private val toggleChoiceAdapter = ToggleChoiceFilterAdapter()
    private val spanCount = 2
    /**
     * 15 dp converted to pixels with the system display metrics, used for every gap in the grid.
     */
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        15f,
        Resources.getSystem().displayMetrics
    ).toInt()

    private val notifyItemChangedAt = { position: Int ->
        adapter.notifyItemChanged(position)
    }

    /**
     * 点击回调
     * quickFilterType:快速搜索筛选类型
     * categoryFilterType:分类筛选类型
     */
    var onSelectedListener: (quickFilterType: Int, categoryFilterType: Int) -> Unit = { _, _ -> }

    init {
        setupRecyclerView(context)
        bindListeners()
    }

    /**
     * Example: items [title, quick A, quick B, title, category C, category D] with the toggle
     * binder at 2 and the single binder at 4 give the listener (B.type, C.type) and store 2 and 4
     * in selection. A position out of range, or one pointing at an item of another class, yields
     * type 0.
     */
    private fun applySelection() {
        // 从快速筛选项中获取当前选中 position 对应的 type
        var quickFilterType = 0
        if (toggleChoiceAdapter.getLastPosition() in adapter.items.indices) {
            val item = adapter.items[toggleChoiceAdapter.getLastPosition()]
            if (item is QuickFilter) {
                quickFilterType = item.type
                // 维护选中 Position,显示时回显
                selection.firstPosition = toggleChoiceAdapter.getLastPosition()
            }
        } else {
            // quickFilterType 是默认值,不需要回显
            selection.firstPosition = -1
        }
        var categoryFilterType = 0
        if (singleChoiceAdapter.getLastPosition() in adapter.items.indices) {
            val item = adapter.items[singleChoiceAdapter.getLastPosition()]
            if (item is Category) {
                categoryFilterType = item.type
                // 维护选中 Position,显示时回显
                selection.secondPosition = singleChoiceAdapter.getLastPosition()
            }
        }
        onSelectedListener(quickFilterType, categoryFilterType)
    }

    private fun bindListeners() {
        // The choice is read before dismiss because the dismiss listener resets both binders'
        // positions, which would lose it.
        ClickUtils.applySingleDebouncing(binding.btnOk) {
            applySelection()
            popup.dismiss()
        }
        // Only restores the marks; the listener is not called and the popup stays open.
        ClickUtils.applySingleDebouncing(binding.btnReset) {
            resetSelections()
        }
        // Runs on every dismissal, including outside touches; the confirmed choice survives in
        // selection and show puts it back.
        popup.setOnDismissListener {
            resetSelections()
            popupShowing = false
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun setupRecyclerView(context: Context) {
        val layoutManager = GridLayoutManager(context, spanCount)
        // Title rows fill the whole row; quick filters and categories each take one of the two
        // cells.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (adapter.items[position] is FilterTitle) {
                    return spanCount
                }
                return 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing))
        adapter.register(FilterTitle::class.java, FilterTitleBinder())
        adapter.register(QuickFilter::class.java, toggleChoiceAdapter)
        adapter.register(Category::class.java, singleChoiceAdapter)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 清理选中状态
     */
    private fun resetSelections() {
        for ((index, bill) in adapter.items.withIndex()) {
            if (bill is QuickFilter) {
                if (bill.selected) {
                    bill.selected = false
                    notifyItemChangedAt(index)
                }
            }
            if (bill is Category) {
                // Selected categories are cleared except those whose type is 1, which keep their
                // flag.
                if (bill.selected && bill.type != 1) {
                    bill.selected = false
                    notifyItemChangedAt(index)
                }
                // The default category is marked again, so after reset it is the only marked item
                // apart from any type 1 category.
                if (defaultPosition == index) {
                    bill.selected = true
                    notifyItemChangedAt(index)
                }
            }
        }
        // Binder positions now match the marks just set: the default category, and no quick
        // filter.
        singleChoiceAdapter.setLastPosition(defaultPosition)
        toggleChoiceAdapter.setLastPosition(-1)
    }

    /**
     * 给 RecyclerView 设置数据,更新数据,显示之前调用
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any>, defLastPosition: Int) {
        // selection is left unchanged, so positions stored earlier are applied to this new list on
        // the next show.
        defaultPosition = defLastPosition
        singleChoiceAdapter.setLastPosition(defLastPosition)
        toggleChoiceAdapter.setLastPosition(-1)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * 显示下拉筛选
     */
    fun show(anchorView: View) {
        if (!popupShowing) {
            if (selection.hasFirstPosition() && selection.firstPosition in adapter.items.indices) {
                // 先检查索引是否有效
                val item = adapter.items[selection.firstPosition]
                if (item is QuickFilter) {
                    item.selected = true
                    notifyItemChangedAt(selection.firstPosition)
                    toggleChoiceAdapter.setLastPosition(selection.firstPosition)
                }
            }
            // A stored category equal to the default needs nothing, since reset already marked the
            // default; otherwise the stored category is marked and the default unmarked.
            if (selection.hasSecondPosition() && selection.secondPosition != defaultPosition) {
                if (selection.secondPosition in adapter.items.indices) {
                    var item = adapter.items[selection.secondPosition]
                    if (item is Category) {
                        item.selected = true
                        notifyItemChangedAt(selection.secondPosition)
                        singleChoiceAdapter.setLastPosition(selection.secondPosition)
                    }
                    item = adapter.items[defaultPosition]
                    if (item is Category) {
                        item.selected = false
                        notifyItemChangedAt(defaultPosition)
                    }
                }
            }
            popup.showAsDropDown(anchorView)
            popupShowing = true
        }
    }
}
