/*
 * Shared helpers for the dress-up mall. It provides a US-locale number formatter for prices and
 * the default style filter tabs. It also provides a throw helper whose NullPointerException the
 * mall dialogs and the friend list screen catch when a parcelled argument is missing.
 */
package com.minevo.mobile.feature.dressupmall

import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.second.DressUpTab
import java.text.NumberFormat
import java.util.Locale

/*
 * 装扮商城工具类
 */

/** NumberFormat */
val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)

/**
 * 获取筛选列表
 * */
fun getDefaultTabs(): List<DressUpTab> {
    // Tab ids run from 1 to 6 in display order, and only the first tab is created with its
    // selected flag set to true.
    return listOf(
        DressUpTab(1, StringUtils.getString(R.string.s_1500_simple), true),
        DressUpTab(2, StringUtils.getString(R.string.s_1500_romantic)),
        DressUpTab(3, StringUtils.getString(R.string.s_1500_luxurious)),
        DressUpTab(4, StringUtils.getString(R.string.s_1500_national)),
        DressUpTab(5, StringUtils.getString(R.string.s_1500_thematic)),
        DressUpTab(6, StringUtils.getString(R.string.s_1500_exhibits)),
    )
}

/**
 * The return type is Nothing, so a call can sit on the right of an elvis operator. Callers catch
 * the NullPointerException it throws.
 */
fun failSerialization(des: String): Nothing {
    throw NullPointerException("$des -> Serialization failed")
}
