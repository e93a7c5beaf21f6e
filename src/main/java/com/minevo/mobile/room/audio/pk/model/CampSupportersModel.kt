/*
 * Holds one camp supporter entry from the service, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.minevo.mobile.room.audio.pk.model

import androidx.annotation.Keep

@Keep
data class CampSupportersModel(
    val avatar: String,
    val distance: Int,
    val erbanNo: Int,
    val experLevel: Int,
    val nick: String,
    val rank: Int,
    val score: Double,
    val uid: Long,
    val vipIcon: String,
    val vipId: Int,
    val vipMedal: String,
    val vipName: String,
    val gender: Int
)
