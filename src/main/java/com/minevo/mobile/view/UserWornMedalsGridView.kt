/*
 * Shows medal images in a grid, one cell per URL string. Each bind replaces both the adapter and
 * the layout manager. The column count equals the item count, clamped to 1..10.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_DEFAULT_MEDAL
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class UserWornMedalsGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    fun bind(data: List<String>?) {
        // Null data returns early, so the previous adapter and layout stay in place.
        data ?: return
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_info_card_medals, data) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.getView<ImageView>(R.id.iv_medal).loadPicture(
                    mContext,
                    item,
                    SIZE_DEFAULT_MEDAL,
                    SIZE_DEFAULT_MEDAL
                )
            }
        }
        // Example: 0 items give 1 column, 4 items give 4 columns, and 15 items give 10 columns
        // over 2 rows.
        var spanCount = data.size
        spanCount = if (spanCount <= 0) 1 else spanCount
        spanCount = if (spanCount >= 10) 10 else spanCount
        layoutManager = GridLayoutManager(context, spanCount)
    }
}
