/*
 * Builds the display entry for one place in a ranked guardian list, pairing the guardian's avatar
 * with a headwear chosen by zero-based rank.
 */
package com.minevo.mobile.view.usersummaryinfo

import androidx.annotation.DrawableRes
import com.pelridor.xchat_core.bean.Guardian
import com.minevo.mobile.R

data class HornMedalListItemUIModel(
    val avatarUrl: String,
    /** Drawable resource for the headwear by rank; null if there is none */
    @DrawableRes val headwearDrawableRes: Int?,
    val rankPosition: Int,
) {
    companion object {
        fun fromGuardian(guardian: Guardian, rankPosition: Int): HornMedalListItemUIModel {
            // A null avatar becomes an empty string, so avatarUrl is never null.
            val avatarUrl = guardian.avatar.orEmpty()
            // Only ranks 0, 1 and 2 get a headwear, so rank 3 or -1 gives null.
            val headwearDrawableRes =
                when (rankPosition) {
                    0 -> R.drawable.ic_rank_top1
                    1 -> R.drawable.ic_rank_top2
                    2 -> R.drawable.ic_rank_top3
                    else -> null
                }
            return HornMedalListItemUIModel(avatarUrl, headwearDrawableRes, rankPosition)
        }
    }
}
