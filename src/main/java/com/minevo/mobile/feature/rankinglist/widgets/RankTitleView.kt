/*
 * The navigator calls onSelected, onDeselected, onEnter and onLeave. Each of them goes through
 * clip, which stores a fraction and a side and invalidates the view. onDraw first draws the text
 * normally, then redraws the text layout in the clip colour inside a strip of that fraction of the
 * width. The getContent methods report the text's box in parent coordinates, so the indicator can
 * line up with the text rather than the whole tab.
 */
package com.minevo.mobile.feature.rankinglist.widgets

import android.content.Context
import android.graphics.Canvas
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Tab title whose text turns to the clip colour over the part the selection has reached: fully
 * when selected, in step with the pager while it scrolls. A positive width fixes the tab width.
 */
class RankTitleView(context: Context?, private val fixedWidth: Float = 0f) :
    AppCompatTextView(context!!), IMeasurablePagerTitleView {

    /**
     * This overload lets callers pass an int width.
     */
    constructor(context: Context?, fixedWidth: Int) : this(context, fixedWidth.toFloat())

    /**
     * Colour 0 is fully transparent, so the overlay is invisible until setClipColor is called.
     */
    private var clipColor = 0
    private var clipPercent = 0f
    private var clipFromLeft = true

    init {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    fun setClipColor(color: Int) {
        clipColor = color
        invalidate()
    }

    /**
     * A positive fixedWidth forces an exact width. The height spec is used as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixedWidth > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(fixedWidth.toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At 0 there is no strip to draw.
        if (clipPercent <= 0f) {
            return
        }
        // For example, a width of 200 and a percent of 0.25 give a 50px strip.
        val clipWidth = width * clipPercent
        canvas.save()
        if (clipFromLeft) {
            canvas.clipRect(0f, 0f, clipWidth, height.toFloat())
        } else {
            canvas.clipRect(width - clipWidth, 0f, width.toFloat(), height.toFloat())
        }
        // The text layout draws with this view's paint, so its colour is switched to the clip
        // colour for the overlay and then put back.
        val normalColor = currentTextColor
        paint.color = clipColor
        // The layout draws from the text origin, so the canvas is shifted by the padding first.
        // The restore below undoes the shift and the clip.
        layout?.draw(canvas.also { it.translate(compoundPaddingLeft.toFloat(), totalPaddingTop.toFloat()) })
        paint.color = normalColor
        canvas.restore()
    }

    private fun clip(percent: Float, fromLeft: Boolean) {
        clipPercent = percent
        clipFromLeft = fromLeft
        invalidate()
    }

    override fun onSelected(index: Int, totalCount: Int) = clip(1f, true)

    override fun onDeselected(index: Int, totalCount: Int) = clip(0f, true)

    /**
     * The tab being left keeps the part not yet left, measured from the side opposite to the
     * movement. For example, 0.3 moving left to right leaves 70% coloured from the right.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        clip(1f - leavePercent, !leftToRight)

    /**
     * For example, 0.3 moving left to right colours 30% from the left.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        clip(enterPercent, leftToRight)

    /**
     * The text is centred in the view. For example, left 100, width 200 and text 80 give 160.
     */
    override fun getContentLeft(): Int = left + (width - textWidth()) / 2

    override fun getContentTop(): Int = top

    /**
     * With the example above, this is 240.
     */
    override fun getContentRight(): Int = getContentLeft() + textWidth()

    /**
     * Top and bottom are the view's full bounds, not the text's.
     */
    override fun getContentBottom(): Int = bottom

    private fun textWidth(): Int = paint.measureText(text.toString()).toInt()
}
