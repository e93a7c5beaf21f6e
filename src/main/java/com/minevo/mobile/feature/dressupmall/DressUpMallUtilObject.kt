package com.minevo.mobile.feature.dressupmall

import com.minevo.mobile.feature.dressupmall.second.DressUpTab
import java.text.NumberFormat

/**
 * The dress mall helpers of DressUpMallUtil.kt, for callers that name them through the object.
 */
object DressUpMallUtil {

    /** Groups thousands the US way, e.g. 12345 gives "12,345". */
    @JvmStatic
    val numberFormat: NumberFormat
        get() = com.minevo.mobile.feature.dressupmall.numberFormat

    @JvmStatic
    fun failSerialization(des: String): Nothing = com.minevo.mobile.feature.dressupmall.failSerialization(des)

    /** The style filter tabs, the first one selected. */
    @JvmStatic
    fun styleColumns(): List<DressUpTab> = getDefaultTabs()
}
