// Stand-in for Mojito's NumIndicator (the library is not served): an "n/total" text at the bottom of the viewer.
package net.mikaelzero.mojito.impl

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import net.mikaelzero.mojito.interfaces.IMojitoIndicator

class NumIndicator : IMojitoIndicator {
    private var text: TextView? = null
    private var total = 0

    override fun attach(parent: FrameLayout) {
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, parent.resources.displayMetrics).toInt()
        text = TextView(parent.context).apply {
            setTextColor(Color.WHITE)
            parent.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ).apply { bottomMargin = margin })
        }
    }

    override fun onShow(total: Int, position: Int) {
        this.total = total
        onPageSelected(position)
    }

    override fun onPageSelected(position: Int) {
        text?.text = "${position + 1}/$total"
    }
}
