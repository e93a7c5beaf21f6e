/*
 * An empty-state placeholder that shows one centred grey text line with an icon drawn above it.
 * The text view is created and styled in code during construction. The two setters only replace
 * its text or its top drawable afterwards.
 */
package com.minevo.mobile.room.newgift.models

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.minevo.mobile.R
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.extend.setDrawableTop

class NewGiftEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in code rather than inflated, so every style set in init applies to this one child.
     */
    private val textView: AppCompatTextView = AppCompatTextView(context)

    init {
        textView.textSize = 13f
        textView.setTextColor(colorOf(R.color.color_8C8C8C))
        textView.text = "No gifts available currently"
        textView.gravity = Gravity.CENTER
        // WRAP_CONTENT with centre gravity keeps the label in the middle of the frame, whatever
        // its size.
        textView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        textView.setDrawableTop(R.drawable.ic_new_gift_empty)
        // The 5 dp gap uses the system display metrics, not this view's context, and is truncated
        // to whole pixels; at density 2.0 this gives 10 px.
        textView.compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            Resources.getSystem().displayMetrics
        ).toInt()
        addView(textView)
    }

    fun setEmptyText(text: String) {
        textView.text = text
    }

    fun setEmptyTopIcon(@DrawableRes res: Int) {
        textView.setDrawableTop(res)
    }
}
