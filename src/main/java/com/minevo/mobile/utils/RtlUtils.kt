/*
 * Reports whether the locale saved by LocaleUtils lays text out right to left, whatever the view
 * hierarchy's direction is.
 */
package com.minevo.mobile.utils

import android.text.TextUtils
import android.view.View
import app.locale.LocaleUtils

object RtlUtils {
    @JvmStatic
    fun isRtl(): Boolean {
        // The saved locale is used here rather than the current configuration.
        val savedLocale = LocaleUtils.getSavedLocale()
        val layoutDirectionFromLocale =
            TextUtils.getLayoutDirectionFromLocale(savedLocale)
        return layoutDirectionFromLocale == View.LAYOUT_DIRECTION_RTL
    }
}
