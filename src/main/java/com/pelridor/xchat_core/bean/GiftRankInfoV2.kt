/*
 * Pairs an integer gmt with a non-null list of gift rank entries.
 */
package com.pelridor.xchat_core.bean

data class GiftRankInfoV2(
        val gmt: Int,
        val rankList: List<GiftRankInfo>,
)
