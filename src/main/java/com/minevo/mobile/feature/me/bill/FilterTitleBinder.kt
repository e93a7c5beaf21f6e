/*
 * Creates and fills the text views for FilterTitle rows in the filter grid, showing the title's
 * name in bold black text.
 */
package com.minevo.mobile.feature.me.bill

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.ViewItemBinder
import model.filter.FilterTitle

/**
 * 筛选标题项
 */
class FilterTitleBinder : ViewItemBinder<FilterTitle, AppCompatTextView>() {
    override fun onBindView(view: AppCompatTextView, item: FilterTitle) {
        view.text = item.name
    }

    override fun inflateView(context: Context): AppCompatTextView {
        val textView = AppCompatTextView(context)
        // The row still spans the whole grid width because the span lookup gives titles every
        // span.
        textView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        // getDimension already returns pixels scaled for the display, so the size is set in px
        // units to avoid scaling it twice.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.getResources().getDimension(R.dimen.sp_16)
        )
        textView.setTypeface(null, Typeface.BOLD)
        return textView
    }
}
