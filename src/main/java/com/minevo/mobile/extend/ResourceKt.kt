package com.minevo.mobile.extend

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.u1d4eu1d4e_2

/**
 * 资源映射工具类
 */
fun Int.colorOf(): Int {
    // The receiver must be an existing resource id of the matching type, or the lookup throws
    // Resources.NotFoundException.
    return ContextCompat.getColor(u1d4eu1d4e_2.a(), this)
}

fun Int.dimensionPixelSizeOf(): Int {
    return u1d4eu1d4e_2.a().resources.getDimensionPixelSize(this)
}

fun Int.drawableOf(): Drawable? {
    return ContextCompat.getDrawable(u1d4eu1d4e_2.a(), this)
}
