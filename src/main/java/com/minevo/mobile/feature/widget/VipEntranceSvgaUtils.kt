/*
 * Chooses an entrance animation file name by VIP id and layout direction.
 */
package com.minevo.mobile.feature.widget

import com.minevo.mobile.utils.RtlUtils

private val defaultEntranceSvga = "bg_def_entrance.svga" to "bg_def_entrance_ar.svga"

private val vipEntranceSvgaMap = mapOf(
    1 to ("bg_vip1_entrance.svga" to "bg_vip1_entrance_ar.svga"),
    2 to ("bg_vip2_entrance.svga" to "bg_vip2_entrance_ar.svga"),
    3 to ("bg_vip3_entrance.svga" to "bg_vip3_entrance_ar.svga"),
    4 to ("bg_vip4_entrance.svga" to "bg_vip4_entrance_ar.svga"),
    5 to ("bg_vip5_entrance.svga" to "bg_vip5_entrance_ar.svga"),
    6 to ("bg_vip6_entrance.svga" to "bg_vip6_entrance_ar.svga"),
    7 to ("bg_vip7_entrance.svga" to "bg_vip7_entrance_ar.svga")
)

/**
 * Ids 1 to 7 have their own pair and any other id gets the default pair; the second name of a pair
 * is used under RTL, the first otherwise.
 */
fun getEntranceSvgaName(vipId: Int): String {
    val entranceSvga = vipEntranceSvgaMap[vipId] ?: defaultEntranceSvga
    return if (RtlUtils.isRtl()) entranceSvga.second else entranceSvga.first
}
