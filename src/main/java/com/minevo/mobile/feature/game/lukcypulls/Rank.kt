/*
 * One ranking entry with the user's profile fields, rank and score, and prettyErbanNoLevel is
 * nullable with a default of null.
 */
package com.minevo.mobile.feature.game.lukcypulls

import androidx.annotation.Keep

@Keep
class Rank(
    val avatar: String,
    val country: String,
    val distance: Double,
    val erbanNo: Int,
    val experLevel: Int,
    val gender: Int,
    val nick: String,
    val rank: Int,
    val score: Double,
    val uid: Int,
    val vipId: Int,
    val hasPrettyErbanNo: Boolean,
    val prettyErbanNoLevel: Int? = null
)
