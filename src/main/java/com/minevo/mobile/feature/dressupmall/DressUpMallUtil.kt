package com.minevo.mobile.feature.dressupmall

import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.second.SyviNexTab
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
fun getDefaultTabs(): List<SyviNexTab> {
    // Tab ids 1 to 6 match the styleType codes in DressUpMallApi, and only the first tab starts
    // selected.
    return listOf(
        SyviNexTab(1, StringUtils.getString(R.string.s_1500_simple), true),
        SyviNexTab(2, StringUtils.getString(R.string.s_1500_romantic)),
        SyviNexTab(3, StringUtils.getString(R.string.s_1500_luxurious)),
        SyviNexTab(4, StringUtils.getString(R.string.s_1500_national)),
        SyviNexTab(5, StringUtils.getString(R.string.s_1500_thematic)),
        SyviNexTab(6, StringUtils.getString(R.string.s_1500_exhibits)),
    )
}

/**
 * Returning Nothing lets callers use it after ?:, e.g. "home" throws "home -> Serialization
 * failed".
 */
fun failSerialization(des: String): Nothing {
    throw NullPointerException("$des -> Serialization failed")
}
