/*
 * Thin wrappers over ResourcesCompat that read colors and drawables with no theme and size
 * drawables by setting bounds from the origin.
 */
package com.minevo.mobile.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

fun getColor(resources: Resources, res: Int): Int {
    // Passing a null theme resolves the color without theme attributes.
    return ResourcesCompat.getColor(resources, res, null)
}

fun getDrawable(resources: Resources, imageResID: Int, dimension: Int): Drawable? {
    //设置图片在屏幕上显示的大小
    val drawable = ResourcesCompat.getDrawable(resources, imageResID, null)
    // The bounds set the drawn size, so a dimension of 48 gives a 48x48 square starting at 0,0.
    drawable?.setBounds(0, 0, dimension, dimension)
    return drawable
}

fun getDrawable(resources: Resources, res: Int, width: Int, height: Int): Drawable? {

    val drawable = ResourcesCompat.getDrawable(resources, res, null)
    drawable?.setBounds(0, 0, width, height)
    return drawable
}
