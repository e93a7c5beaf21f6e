/*
 * Immutable holder for one entry, with the same twelve fields as Rank.
 */
package com.minevo.mobile.room.lv.entity

import androidx.annotation.Keep

@Keep
data class Me(
    val avatar: String,
    val country: String,
    val distance: Int,
    val erbanNo: Long,
    val experLevel: Int,
    val gender: Int,
    val hasPrettyErbanNo: Boolean,
    val nick: String,
    val prettyErbanNoLevel: Int,
    val rank: Int,
    val uid: Long,
    val vipId: Int
)
