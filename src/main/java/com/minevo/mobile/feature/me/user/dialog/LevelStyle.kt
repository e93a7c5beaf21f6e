/*
 * Holds the colors and background image for four CP levels, each built by its own factory as a new
 * instance.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.graphics.Color
import com.minevo.mobile.R

/**
 * borderColor is private and cannot be read outside the class, yet as a data class field it still
 * counts in equals, hashCode, copy and toString.
 */
data class LevelStyle (

    val levelColor: Int,
    val decsColor: Int,
    private val borderColor: Int,
    val levelBg: Int,

    ){
    companion object {
        fun createLevel1() = LevelStyle(
            Color.parseColor("#824638"),
            Color.parseColor("#824638"),
            Color.parseColor("#BB7466"),
            R.mipmap.ic_userinfo_cp_lv_1
        )

        fun createLevel2() = LevelStyle(
            Color.parseColor("#7A2E5F"),
            Color.parseColor("#7A2E5F"),
            Color.parseColor("#C24C95"),
            R.mipmap.ic_userinfo_cp_lv_2
        )

        fun createLevel3() = LevelStyle(
            Color.parseColor("#305E8D"),
            Color.parseColor("#305E8D"),
            Color.parseColor("#5892CC"),
            R.mipmap.ic_userinfo_cp_lv_3
        )
        /**
         * Level 4 is the only level whose description color differs from its level color.
         */
        fun createLevel4() = LevelStyle(
            Color.parseColor("#0F6D2A"),
            Color.parseColor("#3A9854"),
            Color.parseColor("#85B882"),
            R.mipmap.ic_userinfo_cp_lv_4
        )
    }
}
