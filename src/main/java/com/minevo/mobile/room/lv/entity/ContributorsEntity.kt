/*
 * Groups one Me entry, a list of Rank entries and a separate empty flag.
 */
package com.minevo.mobile.room.lv.entity

import androidx.annotation.Keep

@Keep
data class ContributorsEntity(
    val empty: Boolean,
    val me: Me,
    val ranks: List<Rank>
)
