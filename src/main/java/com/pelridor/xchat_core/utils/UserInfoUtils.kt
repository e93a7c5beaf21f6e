/*
 * Groups country codes into fixed lists. Answers whether a country is in the Middle East list, or
 * whether two countries fall in the same group.
 */
package com.pelridor.xchat_core.utils

import java.util.Locale

/**
 * @description 用户信息工具类
 */
object UserInfoUtils {

    /**
     * 是否是中东地区
     */
    @JvmStatic
    fun userIsMiddleEast(country: String?): Boolean {
        if (country == null) return false
        // Exact match against the entries of the comma-separated list after upper-casing, so "ae"
        // matches through "AE".
        return MiddleCountry.split(", ").contains(country.uppercase())
    }

    val timeZoneMap = mutableMapOf<Int, String>().also {
        it[5] = "IN, PK, BD, NP"
        it[3] = MiddleCountry
        it[-3] = "US, CA, BR, PE, VE, PT, CL, COL, CO, MX, UY"
    }

    fun isTimeZone(country: String?, selectCountry: String?): Boolean {
        val userCountry = country ?: ""
        val giftTarget = selectCountry ?: ""
        // 4869 is the starting key for both sides. So two countries found in no group, including
        // null or empty input, compare equal and return true.
        var userTime = 4869
        var giftTargetTime = 4869
        timeZoneMap.apply {
            entries.forEach {
                // Entries are visited in insertion order, so a code listed in two groups takes the
                // later group's key. For example, "in" and "pk" both resolve to 5 and return true,
                // while "IN" and "SA" give 5 and 3 and return false.
                if (it.value.split(", ").contains(userCountry.uppercase(Locale.getDefault()))) {
                    userTime = it.key
                }
                if (it.value.split(", ").contains(giftTarget.uppercase(Locale.getDefault()))) {
                    giftTargetTime = it.key
                }
            }
        }
        return userTime == giftTargetTime
    }

    /**
     * Shared by userIsMiddleEast and the timeZoneMap entry with key 3, so editing it changes both.
     * Entries must stay separated by exactly ", " for the splits to match.
     */
    private const val MiddleCountry =
        "SA, IR, IQ, KW, AE, OM, QA, BH, TR, IL, BL, SY, LB, JO, YE, CY, EG, LY, TN, DZ, MA, AF, AZ, PS, CN, SD"

}
