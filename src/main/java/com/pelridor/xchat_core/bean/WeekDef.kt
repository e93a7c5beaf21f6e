/*
 * Source-retained marker for Int week selectors; it names CURRENT_WEEK as 1 and LAST_WEEK as 2,
 * and is discarded after compilation.
 */
package com.pelridor.xchat_core.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class WeekDef {
    companion object {
        const val CURRENT_WEEK = 1
        const val LAST_WEEK = 2
    }
}
