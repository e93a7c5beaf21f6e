/*
 * Replaces its text range with an image. getSize reports the image width as the span's advance and
 * stretches the line's font metrics to fit the image height, and draw paints the current drawable
 * at that size. The url form fills drawable later from a Glide target, so until then draw paints
 * nothing.
 */
package com.minevo.mobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Draws an image over the characters it spans, vertically centred on the line. The image is a
 * drawable resource, or a url loaded in the background that redraws [TextView] once it arrives.
 * [width] and [height] are in pixels; a resource starts at its intrinsic size.
 */
class ResourceImageSpan private constructor() : ReplacementSpan() {

    var width = 0
    var height = 0
    private var drawable: Drawable? = null

    constructor(context: Context, @DrawableRes resId: Int) : this() {
        drawable = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
        drawable?.let {
            width = it.intrinsicWidth
            height = it.intrinsicHeight
        }
    }

    /**
     * This form leaves width and height at 0 until the caller sets them. The loaded image is drawn
     * at those bounds, not at its own size.
     */
    constructor(context: Context, url: String?, textView: TextView) : this() {
        if (!url.isNullOrBlank()) {
            Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    drawable = resource
                    textView.invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    drawable = null
                    textView.invalidate()
                }
            })
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val lineHeight = fm.descent - fm.ascent
            // Extra height is split between ascent and descent, with the odd pixel going below.
            // For example, a 25 px line (ascent -20, descent 5) with a 40 px image gets ascent -27
            // and descent 13.
            if (height > lineHeight) {
                val extra = height - lineHeight
                fm.ascent -= extra / 2
                fm.descent += extra - extra / 2
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
        }
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val image = drawable ?: return
        image.setBounds(0, 0, width, height)
        canvas.save()
        // Offsetting by top plus half the spare line height centres the image. save and restore
        // keep the translation from reaching later drawing.
        canvas.translate(x, top + (bottom - top - height) / 2f)
        image.draw(canvas)
        canvas.restore()
    }
}
