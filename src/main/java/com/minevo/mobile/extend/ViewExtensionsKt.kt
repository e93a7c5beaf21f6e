/*
 * Extension helpers that stop tab long-presses from showing tooltips and set or clear a TextView's
 * compound drawables. Resource ids are resolved through ContextCompat, and drawables are sized to
 * their intrinsic bounds.
 */
@file:JvmName("ViewExtensionsKt")

package com.minevo.mobile.extend

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

/**
 * Walks every tab index. A null tab is skipped by the safe call, and each remaining tab view loses
 * its long-click.
 */
fun TabLayout.removeTabTooltips() {
    val tabCount = this.tabCount
    for (i in 0 until tabCount) {
        this.getTabAt(i)?.let {
            it.view.isLongClickable = false
            // tooltipText is only touched from O on, so older devices rely on the long-click flag
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.view.tooltipText = ""
            }
        }
    }
}

/**
 * TextView
 */
fun TextView.setDrawableLeft(resId: Int) {
    // Every setter here writes all four drawable slots, so setting the left drawable also removes
    // any top, right or bottom drawable.
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resId), null, null, null)
}

fun TextView.setDrawableLeft(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.setDrawableRight(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

fun TextView.setDrawableRight(resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, resId), null)
}

fun TextView.setDrawableTop(resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, resId), null, null)
}

fun TextView.clearDrawables() {
    // Passing null to every slot removes each drawable, so no bounds are needed and the plain
    // setter suffices.
    setCompoundDrawables(null, null, null, null)
}
