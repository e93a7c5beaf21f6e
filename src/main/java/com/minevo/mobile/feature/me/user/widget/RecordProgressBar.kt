/*
 * updateProgress clamps the angle, stores it with the text and invalidates the view. onDraw then
 * draws the full track, the red arc and the centred text, in that order. The ring, the arc and the
 * text all take their size from the view's current width and height.
 */
package com.minevo.mobile.feature.me.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The ring around the record button: a track, an arc that grows clockwise from the top as
 * recording goes on, and an optional text in the middle.
 */
class RecordProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * 4dp in pixels. Both ring paints use it, and onDraw insets by half of it.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RecordProgressBar.strokeWidth
        color = Color.argb(0x66, 0xFF, 0xFF, 0xFF)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RecordProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.RED
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    /**
     * Reused on every draw instead of creating a new rectangle in onDraw.
     */
    private val arcBounds = RectF()
    private var sweepAngle = 0f
    private var text = ""

    /**
     * Sets the arc to sweepAngle degrees (0 to 360) and the text shown in the middle.
     */
    fun updateProgress(sweepAngle: Int, text: String) {
        // Out-of-range values are clamped, for example 400 to 360 and -5 to 0.
        this.sweepAngle = sweepAngle.coerceIn(0, 360).toFloat()
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps it inside the view. For example, a 100px view with an
        // 8px stroke gets bounds from 4 to 96.
        val inset = strokeWidth / 2f
        arcBounds.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(arcBounds, trackPaint)
        // -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
        // Empty text skips the measuring and drawing.
        if (text.isNotEmpty()) {
            // The ascent is negative and the descent positive, so subtracting their mean centres
            // the glyphs. For example, ascent -20 and descent 5 give height / 2 + 7.5.
            val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text, width / 2f, baseline, textPaint)
        }
    }
}
