// Stand-in for SVGAPlayer's SVGADrawable (the library is not served): draws one frame of a movie, with the dynamic images and texts laid over their layers.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint

/**
 * Draws the current frame by scaling the movie's view box to the bounds. Each sprite's replacement
 * or bundled bitmap and any dynamic text are then drawn in its layer, faded by both the frame
 * alpha and the drawable alpha.
 */
class SVGADrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()
) : Drawable() {

    var cleared = true
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var currentFrame = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var drawableAlpha = 255
    private val drawRect = RectF()

    override fun draw(canvas: Canvas) {
        if (cleared || videoItem.videoWidth <= 0f || videoItem.videoHeight <= 0f) return
        val bounds = bounds
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        // This stretches the movie to the bounds on each axis separately, unlike SVGAPlayer, which
        // fits the movie by the view's scale type.
        canvas.scale(bounds.width() / videoItem.videoWidth, bounds.height() / videoItem.videoHeight)
        for (sprite in videoItem.sprites) {
            val key = sprite.imageKey ?: continue
            // Matte layers are skipped here, not used as masks as SVGAPlayer uses them.
            if (key.endsWith(".matte")) continue
            val frame = sprite.frames.getOrNull(currentFrame) ?: continue
            if (frame.alpha <= 0f) continue
            canvas.save()
            canvas.concat(frame.transform)
            val alpha = (frame.alpha.coerceAtMost(1f) * drawableAlpha).toInt()
            val layout = frame.layout
            val bitmap = dynamicItem.dynamicImage[key] ?: videoItem.images[key]
            if (bitmap != null) {
                paint.alpha = alpha
                drawRect.set(0f, 0f, layout.width(), layout.height())
                drawRect.offset(layout.left, layout.top)
                canvas.drawBitmap(bitmap, null, drawRect, paint)
            }
            drawText(canvas, key, layout, alpha)
            canvas.restore()
        }
        canvas.restore()
    }

    private fun drawText(canvas: Canvas, key: String, layout: RectF, alpha: Int) {
        dynamicItem.dynamicStaticLayoutText[key]?.let { staticLayout ->
            canvas.save()
            canvas.translate(
                layout.left + (layout.width() - staticLayout.width) / 2f,
                layout.top + (layout.height() - staticLayout.height) / 2f
            )
            val textPaint = staticLayout.paint
            val originalAlpha = textPaint.alpha
            textPaint.alpha = alpha * originalAlpha / 255
            staticLayout.draw(canvas)
            textPaint.alpha = originalAlpha
            canvas.restore()
        }
        val text = dynamicItem.dynamicText[key] ?: return
        val textPaint = TextPaint(dynamicItem.dynamicTextPaint[key] ?: TextPaint()).apply {
            textAlign = Paint.Align.LEFT
            this.alpha = alpha * this.alpha / 255
        }
        val metrics = textPaint.fontMetrics
        val x = layout.left + (layout.width() - textPaint.measureText(text)) / 2f
        val y = layout.top + layout.height() / 2f - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(text, x, y, textPaint)
    }

    override fun getIntrinsicWidth(): Int = videoItem.videoWidth.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.videoHeight.toInt()

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
