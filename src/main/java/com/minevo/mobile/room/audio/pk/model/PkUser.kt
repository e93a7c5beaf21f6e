/*
 * Holds one PK participant: identity numbers, nickname, avatar, country, rank and score.
 */
package com.minevo.mobile.room.audio.pk.model

import androidx.annotation.Keep

@Keep
data class PkUser(
    val avatar: String,
    val country: String,
    val erbanNo: Int,
    val nick: String,
    val rank: Int,
    val score: Double,
    val uid: Long
)
