/*
 * A ViewGroup that places its visible children in a single row or column. onMeasure adds up the
 * children's sizes along the main axis, plus spacing between neighbours, and takes the largest
 * child across that axis. onLayout adds up the same run again from the measured sizes. It then
 * moves a position along the axis, placing each child and advancing by that child's size plus
 * spacing. Setting any of the four layout properties requests a new layout.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Lays its children one after another along [orientation], [spacing] pixels apart (a negative
 * spacing makes them overlap). [gravity] places the whole run inside the layout along that axis and
 * [childGravity] aligns each child across it.
 */
open class StackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    enum class Orientation { HORIZONTAL, VERTICAL }

    enum class Gravity { LEFT_OR_TOP, RIGHT_OR_BOTTOM }

    var orientation = Orientation.HORIZONTAL
        set(value) { field = value; requestLayout() }

    var gravity = Gravity.LEFT_OR_TOP
        set(value) { field = value; requestLayout() }

    var childGravity = Gravity.LEFT_OR_TOP
        set(value) { field = value; requestLayout() }

    var spacing = 0f
        set(value) { field = value; requestLayout() }

    private val horizontal get() = orientation == Orientation.HORIZONTAL

    /**
     * Children marked GONE take no room and get no spacing. INVISIBLE children still count toward
     * both.
     */
    private fun visibleChildren() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var main = 0f
        var cross = 0
        val children = visibleChildren()
        children.forEachIndexed { index, child ->
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            main += if (horizontal) child.measuredWidth else child.measuredHeight
            // Spacing is added only between neighbours, so three 40px children with spacing 10
            // give 40*3 + 2*10 = 140.
            if (index > 0) main += spacing
            cross = max(cross, if (horizontal) child.measuredHeight else child.measuredWidth)
        }
        // A negative spacing can push the sum below zero. For example, two 10px children with
        // spacing -30 give -10, so the sum is clamped to 0.
        val mainSize = max(main.roundToInt(), 0)
        val width = (if (horizontal) mainSize else cross) + paddingLeft + paddingRight
        val height = (if (horizontal) cross else mainSize) + paddingTop + paddingBottom
        // resolveSize caps the wanted size at an AT_MOST limit, uses an EXACTLY size as given, and
        // keeps the wanted size under UNSPECIFIED.
        setMeasuredDimension(
            resolveSize(max(width, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(max(height, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val children = visibleChildren()
        val innerWidth = r - l - paddingLeft - paddingRight
        val innerHeight = b - t - paddingTop - paddingBottom
        // The run is summed here the same way as in onMeasure, so gravity can place the whole run.
        var run = 0f
        children.forEachIndexed { index, child ->
            run += if (horizontal) child.measuredWidth else child.measuredHeight
            if (index > 0) run += spacing
        }
        val mainRoom = if (horizontal) innerWidth else innerHeight
        // With RIGHT_OR_BOTTOM the run ends at the inner edge. An inner width of 300 and a run of
        // 140 start the first child at 160. A run longer than the room makes this negative.
        var position = if (gravity == Gravity.RIGHT_OR_BOTTOM) mainRoom - run else 0f
        children.forEach { child ->
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (horizontal) {
                // Cross-axis alignment is per child. A 30px tall child in 50px of inner height
                // sits 20px down under RIGHT_OR_BOTTOM.
                val top = if (childGravity == Gravity.RIGHT_OR_BOTTOM) innerHeight - h else 0
                // position stays a float and is rounded only when a child is placed, so fractional
                // spacing does not add up rounding error from child to child.
                val left = paddingLeft + position.roundToInt()
                child.layout(left, paddingTop + top, left + w, paddingTop + top + h)
                position += w + spacing
            } else {
                val left = if (childGravity == Gravity.RIGHT_OR_BOTTOM) innerWidth - w else 0
                val top = paddingTop + position.roundToInt()
                child.layout(paddingLeft + left, top, paddingLeft + left + w, top + h)
                position += h + spacing
            }
        }
    }
}
