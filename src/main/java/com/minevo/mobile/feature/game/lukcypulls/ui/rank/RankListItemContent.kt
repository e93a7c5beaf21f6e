/*
 * Renders one ranking row: it reads the Rank at the given index, turns its fields into display
 * values and passes them to RankItem, called inside the dialog's scope.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.pelridor.xchat_core.SIZE_MEDIUM_MEDAL
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.minevo.mobile.feature.game.lukcypulls.Rank

import formatter.DistanceFormatter

/**
 * Row content for the item at index of items.
 */
@Composable
internal fun LazyItemScope.RankListItemContent(
    items: List<Rank>,
    dialog: LuckyPullsRankingsDialog,
    index: Int,
) {
    // An index outside items throws, so callers pass indices below items.size, as the lazy column
    // does by using the list size as its count.
    val item = items[index]

    with(dialog) {
        val rankNo = item.rank
        val nick = item.nick
        // The numeric erbanNo is turned into text for the account slot.
        val erbanNo = item.erbanNo.toString()
        // The avatar is requested as a thumbnail sized SIZE_MEDIUM_MEDAL in both width and height.
        val avatarUrl = getThumbnailUrl(item.avatar, SIZE_MEDIUM_MEDAL, SIZE_MEDIUM_MEDAL)
        val vipId = item.vipId
        val experLevel = item.experLevel
        // RankItem receives the score after DistanceFormatter has formatted it, not the raw score.
        val score = DistanceFormatter.format(item.score)
        val gender = item.gender
        val hasPrettyErbanNo = item.hasPrettyErbanNo
        // A missing pretty-number level falls back to 0, so niceNumberLevel is never null.
        val prettyErbanNoLevel = item.prettyErbanNoLevel ?: 0

        // The modifier is left at its default.
        RankItem(
            rank = rankNo,
            name = nick,
            account = erbanNo,
            avatar = avatarUrl,
            vipLevel = vipId,
            wealthLevel = experLevel,
            value = score,
            gender = gender,
            isDisplayNiceNumber = hasPrettyErbanNo,
            niceNumberLevel = prettyErbanNoLevel,
        )
    }
}
