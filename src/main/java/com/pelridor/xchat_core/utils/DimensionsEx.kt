/*
 * Converts between dp, sp and pixels using the system display metrics from Resources.getSystem(),
 * not an app or activity context. The dp and sp properties return unrounded Float pixels through
 * TypedValue.applyDimension. The dpToPx, pxToDp and pxToSp functions return Int, rounding by
 * adding 0.5 and truncating. The Int, Long and Double forms convert to Float and share the Float
 * logic.
 */
package com.pelridor.xchat_core.utils

import android.content.res.Resources
import android.util.TypedValue

val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

val Int.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

val Long.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

val Long.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

val Double.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

val Double.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

fun Float.dpToPx(): Int {
    val scale: Float = Resources.getSystem().displayMetrics.density
    // With density 2.75, 10f gives 27.5 + 0.5 = 28.0, so 28. Because toInt truncates toward zero,
    // negatives round differently: -1f gives -2.75 + 0.5 = -2.25, so -2.
    return (this * scale + 0.5f).toInt()
}

fun Int.dpToPx(): Int {
    return this.toFloat().dpToPx()
}

fun Long.dpToPx(): Int {
    return this.toFloat().dpToPx()
}

fun Double.dpToPx(): Int {
    return (this.toFloat()).dpToPx()
}

fun Int.pxToDp(): Int {
    return this.toFloat().pxToDp()
}

fun Float.pxToDp(): Int {
    val scale: Float = Resources.getSystem().displayMetrics.density
    return (this / scale + 0.5f).toInt()
}

fun Float.pxToSp(): Int {
    // scaledDensity includes the user's font-size setting, so the result differs from pxToDp
    // whenever the font scale is not 1.
    val scale: Float = Resources.getSystem().displayMetrics.scaledDensity
    return (this / scale + 0.5f).toInt()
}

fun Int.pxToSp(): Int {
    return this.toFloat().pxToSp()
}

fun Long.pxToDp(): Int {
    return this.toFloat().pxToDp()
}

fun Long.pxToSp(): Int {
    return this.toFloat().pxToSp()
}

fun Double.pxToDp(): Int {
    return (this.toFloat()).pxToDp()
}

fun Double.pxToSp(): Int {
    return (this.toFloat()).pxToSp()
}
