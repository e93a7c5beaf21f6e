package app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that, given a number of further images, darkens itself and shows "+N" in its middle,
 * as the last cell of a grid of pictures that has more than it shows.
 */
class MoreNumImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var moreNum = 0

    private val maskPaint = Paint().apply { color = Color.argb(0x88, 0, 0, 0) }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, resources.displayMetrics)
    }

    /**
     * The number of images not shown; 0 or less shows the image plainly.
     */
    fun setMoreNum(moreNum: Int) {
        this.moreNum = moreNum
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (moreNum <= 0) {
            return
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText("+$moreNum", width / 2f, baseline, textPaint)
    }
}
