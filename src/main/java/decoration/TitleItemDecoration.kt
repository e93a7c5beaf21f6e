/*
 * Gives each row that starts a new index-letter group a top offset of titleHeight and paints a bar
 * with the letter into that gap. titleAt decides both: getItemOffsets reserves the room and onDraw
 * fills it, so the two stay in step only while datas matches the adapter's rows. The setters
 * change size, colour and data but do not invalidate the list, so a change shows only after the
 * list next lays out or redraws.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import indexbar.PinyinIndexBean

/** Draws the index letter as a title bar above the first row of each letter group. */
open class TitleItemDecoration(context: Context, datas: List<PinyinIndexBean>) : RecyclerView.ItemDecoration() {

    private var datas: List<PinyinIndexBean> = datas
    /**
     * Defaults to 30dp converted to pixels; setTitleHeight takes pixels as given.
     */
    private var titleHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics
    ).toInt()
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
    }
    private val backgroundPaint = Paint().apply { color = Color.LTGRAY }
    private val textBounds = Rect()

    /**
     * size is in pixels, unlike the 16sp default.
     */
    fun setTitleTextSize(size: Int): TitleItemDecoration {
        titlePaint.textSize = size.toFloat()
        return this
    }

    fun setTitleHeight(height: Int): TitleItemDecoration {
        titleHeight = height
        return this
    }

    fun setTitleBackgroundColor(color: Int): TitleItemDecoration {
        backgroundPaint.color = color
        return this
    }

    fun setIndexData(datas: List<PinyinIndexBean>): TitleItemDecoration {
        this.datas = datas
        return this
    }

    /** The left edge of a title text [textWidth] wide, [padding] inside a bar from [left] to [right]. */
    protected open fun titleTextLeft(left: Int, right: Int, textWidth: Int, padding: Float): Float = left + padding

    /**
     * A title shows only on the first row of a run of equal tags: with tags A, A, B, rows 0 and 2
     * get A and B and row 1 gets none. Rows past the end of datas, rows whose bean is not marked
     * isShowSuspension and rows with an empty tag get no title.
     */
    private fun titleAt(position: Int): String? {
        val bean = datas.getOrNull(position) ?: return null
        val tag = bean.baseIndexTag
        if (!bean.isShowSuspension() || tag.isNullOrEmpty()) {
            return null
        }
        return if (position == 0 || tag != datas[position - 1].baseIndexTag) tag else null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position != RecyclerView.NO_POSITION && titleAt(position) != null) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title = if (position == RecyclerView.NO_POSITION) null else titleAt(position)
            if (title != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The bar sits directly above the child's top margin, in the gap that
                // getItemOffsets reserved.
                val bottom = child.top - params.topMargin
                val top = bottom - titleHeight
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), backgroundPaint)
                titlePaint.getTextBounds(title, 0, title.length, textBounds)
                // Centres the text's bounding height in the bar: with titleHeight 90 and text 30
                // high, the baseline is top + 60.
                val baseline = top + titleHeight / 2f + textBounds.height() / 2f
                c.drawText(title, titleTextLeft(left, right, textBounds.width(), titleHeight / 2f), baseline, titlePaint)
            }
        }
    }
}
