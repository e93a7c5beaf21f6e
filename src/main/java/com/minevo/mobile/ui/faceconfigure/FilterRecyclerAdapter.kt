/*
 * Shows the filter choices with exactly one marked entry, built at construction by mapping every
 * FilterDataSource entry to a FilterInfo. The chosen row is kept only as an index in
 * selectedPosition. Each bind recomputes the item's isSelected from that index. A tap or a
 * selectItem call stores a new index, redraws every row, and reports the choice to the registered
 * listener.
 */
package com.minevo.mobile.ui.faceconfigure

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.utils.isExtent
import filterdata.FilterDataSource

class FilterRecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<FilterInfo, BaseViewHolder>(layoutResId) {

    private var listener: OnItemSelectListener? = null
    /**
     * Starts at 0, so the first filter shows as selected before any tap.
     */
    private var selectedPosition = 0
    private val filterNames: Array<String> = BasicConfig.INSTANCE.appContext.resources.getStringArray(R.array.filter_name)

    init {
        val beautyEntries = FilterDataSource.getFilters()
        val filterInfoList = beautyEntries.map { FilterInfo.fromFaceunityItem(it) }
        setNewData(filterInfoList)
    }

    override fun convert(helper: BaseViewHolder, item: FilterInfo) {
        val tvName = helper.getView<TextView>(R.id.item_name_tv)
        val index = helper.position
        // Labels come from the filter_name string array by row position. Rows past the end of that
        // array fall back to the item's own displayName.
        tvName.text = filterNames.getOrNull(index) ?: item.displayName()

        val imgIcon = helper.getView<ImageView>(R.id.item_avatar_riv)
        val selectImg = helper.getView<ImageView>(R.id.item_avatar_select_iv)
        imgIcon.setImageResource(item.iconRes())
        // Recomputed on every bind, so isSelected only matches selectedPosition after a redraw.
        item.isSelected = data.indexOf(item) == selectedPosition
        imgIcon.setOnClickListener { view -> handleItemClick(item, view) }
        selectImg.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun handleItemClick(item: FilterInfo, view: View) {
        setSelectedPosition(data.indexOf(item))
        listener?.onItemSelected(view, item, selectedPosition)
    }

    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    fun selectItem(position: Int) {
        val items = data
        // The listener gets a null view here, and it is skipped when none is set or isExtent
        // rejects the position. The index is still stored and the list redrawn either way.
        listener?.takeIf { items.isExtent(position) }?.onItemSelected(null, items[position], position)
        setSelectedPosition(position)
    }

    interface OnItemSelectListener {
        fun onItemSelected(view: View?, info: FilterInfo?, position: Int)
    }
}
