package com.pelridor.erban.libcommon.svga

import android.content.res.Resources

/**
 * Frame sizes handed to SVGAParser decodes as (frameWidth, frameHeight). Full-screen effects are
 * decoded no larger than the display; 0 decodes every image at the file's own size.
 */
object SvgaDecodeConfig {

    /** The display width in pixels, the frameWidth of a full-screen decode. */
    @JvmStatic
    fun primaryOption(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The display height in pixels, the frameHeight of a full-screen decode. */
    @JvmStatic
    fun secondaryOption(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDefaultOptions(): Int = primaryOption()

    @JvmStatic
    fun getFallbackOptions(): Int = secondaryOption()

    @JvmStatic
    fun defaultValue(): Int = 0
}
