/*
 * Resolves resource ids to colors, pixel sizes and drawables through the application context from
 * Utils, so callers pass no Context.
 */
package com.minevo.mobile.extend

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * 资源映射工具类
 */
@JvmName("colorOfRes")
fun colorOf(@ColorRes colorRes: Int): Int = colorRes.colorOf()

fun Int.colorOf(): Int {
    return ContextCompat.getColor(Utils.getApp(), this)
}

/**
 * Gives the dimension as a whole number of pixels.
 */
fun Int.dimensionPixelSizeOf(): Int {
    return Utils.getApp().resources.getDimensionPixelSize(this)
}

fun Int.drawableOf(): Drawable? {
    return ContextCompat.getDrawable(Utils.getApp(), this)
}
