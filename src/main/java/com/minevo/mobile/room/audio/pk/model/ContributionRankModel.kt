/*
 * Pairs a camp type with its PkUser list, kept by @Keep.
 */
package com.minevo.mobile.room.audio.pk.model

import androidx.annotation.Keep

@Keep
data class ContributionRankModel(
    val campType: Int,
    val pkUserList: List<PkUser>
)
