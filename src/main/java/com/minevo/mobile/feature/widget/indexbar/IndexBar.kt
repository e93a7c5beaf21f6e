/*
 * Draws one letter per slot, spreading indexDatas evenly over the view's height, and turns a touch
 * into a scroll of the attached LinearLayoutManager. setSourceData must run first: it fills each
 * row's baseIndexTag and builds indexDatas from those tags, and onTouchEvent later looks rows up
 * by the same tag. The pressed hint view and the layout manager are optional; when either is null,
 * its part of the touch handling is skipped.
 */
package com.minevo.mobile.feature.widget.indexbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import indexbar.PinyinIndexBean
import pinyin.Pinyin

/**
 * A vertical bar of the index letters of a list. Touching a letter scrolls the list to the first
 * row under that letter and, when enabled, shows the letter in the pressed hint view.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Distinct tags in display order, with A–Z first and "#" last.
     */
    private val indexDatas = mutableListOf<String>()
    private var sourceDatas: List<PinyinIndexBean> = emptyList()
    private var pressedShowTextView: TextView? = null
    private var showPressedHint = false
    private var layoutManager: LinearLayoutManager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun setPressedShowTextView(textView: TextView?): IndexBar {
        pressedShowTextView = textView
        return this
    }

    fun setShowPressedHint(show: Boolean): IndexBar {
        showPressedHint = show
        return this
    }

    fun setLayoutManager(manager: LinearLayoutManager?): IndexBar {
        layoutManager = manager
        return this
    }

    /** Works out each row's pinyin and index letter, and the letters the bar shows. */
    fun setSourceData(datas: List<PinyinIndexBean>): IndexBar {
        sourceDatas = datas
        for (bean in datas) {
            // Rows that skip conversion keep whatever baseIndexTag they already had.
            if (!bean.isNeedToPinyin()) {
                continue
            }
            val pinyin = StringBuilder()
            for (c in bean.getTarget()) {
                pinyin.append(Pinyin.toPinyin(c))
            }
            bean.baseIndexPinyin = pinyin.toString()
            val first = pinyin.firstOrNull()?.uppercaseChar()
            // If the pinyin is empty, or its first character is not a letter A–Z after
            // uppercasing, the row is filed under "#".
            bean.baseIndexTag = if (first != null && first in 'A'..'Z') first.toString() else "#"
        }
        // Null tags are dropped. Because false sorts before true, "#" goes last: tags B, #, A, B
        // give A, B, #.
        val letters = datas.mapNotNull { it.baseIndexTag }.distinct().sortedWith(compareBy({ it == "#" }, { it }))
        indexDatas.clear()
        indexDatas.addAll(letters)
        requestLayout()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexDatas.isEmpty()) {
            return
        }
        // The slots share the height inside the padding: a view 300px tall with 10px padding top
        // and bottom and four letters gives 70px per slot.
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / indexDatas.size
        val fm = paint.fontMetrics
        for (i in indexDatas.indices) {
            // fm.top is negative and fm.bottom positive, so this baseline centres the glyph box in
            // its slot.
            val baseline = paddingTop + itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2
            canvas.drawText(indexDatas[i], width / 2f, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexDatas.isEmpty()) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val itemHeight = (height - paddingTop - paddingBottom).toFloat() / indexDatas.size
                // Touches above or below the bar clamp to the first or last letter. With four
                // letters, 10px top padding and 70px slots, a y of 400 gives 5, which is clamped
                // to 3.
                val index = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, indexDatas.size - 1)
                val letter = indexDatas[index]
                if (showPressedHint) {
                    pressedShowTextView?.apply {
                        visibility = VISIBLE
                        text = letter
                    }
                }
                // The first row carrying the letter wins; -1 means no row has it, and nothing
                // scrolls.
                val position = sourceDatas.indexOfFirst { it.baseIndexTag == letter }
                if (position >= 0) {
                    layoutManager?.scrollToPositionWithOffset(position, 0)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressedShowTextView?.visibility = GONE
        }
        // Returning true keeps the gesture's later MOVE and UP events coming to this view.
        return true
    }
}
