// Stand-in for epoxy's EpoxyViewStub (the epoxy-viewbinder module is not served): an empty placeholder that an epoxyView binder replaces with its model's view.
package com.airbnb.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View

class EpoxyViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setWillNotDraw(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }
}
