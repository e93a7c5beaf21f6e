/*
 * Converts between density-independent units and pixels from the system display metrics, for Int,
 * Long, Double and Float values. The dp and sp properties return unrounded Float pixels through
 * TypedValue.applyDimension. The dpToPx, pxToDp and pxToSp functions return a rounded Int. The
 * Int, Long and Double versions convert to Float and call the Float functions at the end, so all
 * rounding happens there.
 */
package com.minevo.mobile.utils

import android.content.res.Resources
import android.util.TypedValue

val Int.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    }

val Int.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    }

fun Int.dpToPx(): Int {
    // Going through Float keeps the rounding rule in the Float function alone.
    return this.toFloat().dpToPx()
}

fun Int.pxToDp(): Int {
    return this.toFloat().pxToDp()
}

fun Int.pxToSp(): Int {
    return this.toFloat().pxToSp()
}

val Long.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    }

val Long.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    }

fun Long.dpToPx(): Int {
    return this.toFloat().dpToPx()
}

fun Long.pxToDp(): Int {
    return this.toFloat().pxToDp()
}

fun Long.pxToSp(): Int {
    return this.toFloat().pxToSp()
}

val Double.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    }

val Double.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    }

fun Double.dpToPx(): Int {
    return this.toFloat().dpToPx()
}

fun Double.pxToDp(): Int {
    return this.toFloat().pxToDp()
}

fun Double.pxToSp(): Int {
    return this.toFloat().pxToSp()
}

val Float.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
        )
    }

val Float.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics
        )
    }

fun Float.pxToDp(): Int {
    val density: Float = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before toInt rounds a positive result to the nearest whole number. At density
    // 2.75, 100px gives 36.36 + 0.5 = 36.86, which truncates to 36.
    return (this / density + 0.5f).toInt()
}

fun Float.pxToSp(): Int {
    // scaledDensity includes the user's font scale, so a larger font setting gives fewer sp for
    // the same pixels. At a scaledDensity of 3.0, 45px gives 15.
    val density: Float = Resources.getSystem().displayMetrics.scaledDensity
    return (this / density + 0.5f).toInt()
}

fun Float.dpToPx(): Int {
    val density: Float = Resources.getSystem().displayMetrics.density
    // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28px.
    return (this * density + 0.5f).toInt()
}
