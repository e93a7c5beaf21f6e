/*
 * Lists every filter from FilterProvider as an icon grid with a single selected entry. Labels come
 * from a string array indexed by position. Tapping an icon, or calling selectPosition, stores the
 * new index and rebinds all rows. This recomputes every item's selected flag and check mark, and
 * the registered listener is told which item was chosen.
 */
package com.minevo.mobile.feature.faceconfigure

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.utils.isExtent
import filterdata.FilterProvider

class FilterRecyclerAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<FilterItemClickListener, BaseViewHolder>(layoutResId) {

    /**
     * Init blocks and property initializers run in source order, so the list is loaded before
     * filterNames exists. Those names are first read when a row is bound.
     */
    init {
        val itemList = mutableListOf<FilterItemClickListener>()
        FilterProvider.getFilters().forEach {
            itemList.add(FilterItemClickListener.fromFaceunityFilter(it))
        }
        setNewData(itemList)
    }

    private val filterNames = BasicConfig.INSTANCE.appContext.resources.getStringArray(R.array.filter_name)

    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: FilterItemClickListener) {
        // A position beyond the end of the string array falls back to the filter's own name.
        helper.getView<TextView>(R.id.item_name_tv).text =
            filterNames.getOrNull(helper.position) ?: item.name
        helper
            .getView<ImageView>(R.id.item_avatar_riv)
            .setImageResource(item.iconId)
        // The class does not override equals, so indexOf finds this exact instance; the flag is
        // recomputed on every bind.
        item.selected = data.indexOf(item) == selectedPosition
        helper
            .getView<ImageView>(R.id.item_avatar_riv)
            .setOnClickListener {
                setSelection(data.indexOf(item))
                // The selection is updated before the callback, so the listener receives the new
                // index.
                listener?.onFilterClick(it, item, selectedPosition)
            }
        helper.getView<ImageView>(R.id.item_avatar_select_iv).visibility =
            if (item.selected) View.VISIBLE else View.INVISIBLE
    }

    private fun setSelection(value: Int) {
        selectedPosition = value
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        val items = data
        // Local copies let the null check smart-cast the listener. The listener is called only
        // when isExtent accepts the position, but the selection is stored either way.
        val _listener = listener
        if (items.isExtent(position) && _listener != null) {
            _listener.onFilterClick(null, items[position], position)
        }
        setSelection(position)
    }

    fun interface OnFilterClickListener {
        fun onFilterClick(view: View?, info: FilterItemClickListener?, position: Int)
    }

    var listener: OnFilterClickListener? = null
}
