package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.pelridor.xchat_core.SIZE_MEDIUM_MEDAL
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.minevo.mobile.feature.game.lukcypulls.Rank

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

import formatter.DistanceFormatter

private class RankListItemContent(
    private val items: List<Rank>,
    private val dialog: LuckyPullsRankingsDialog,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed1 = changed
        // Lazy item not yet compared: 4 records it as changed, 2 as unchanged.
        if ((changed1 and 6) == 0) {
            changed1 = changed1 or if (composer.W(lazyItem)) 4 else 2
        }

        // Same check for index: 32 records changed, 16 unchanged.
        if ((changed1 and 48) == 0) {
            changed1 = changed1 or if (composer.d(index)) 32 else 16
        }

        // Skip the item when neither the scope nor the index changed
        if ((changed1 and 147) == 146 && composer.k()) {
            composer.N()
        } else {
            // The key -632812321 matches the one passed to composableLambdaInstance in RankListLazyColumnContent.
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    changed1,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                )
            }

            // Index stays in bounds because the item count given to the lazy list is items.size.
            val item = items[index]
            // Paired with composer.R() below; both run on every path that is not skipped.
            composer.X(1933720457)

            with(dialog) {
                val rankNo = item.rank
                val nick = item.nick
                val erbanNo = item.erbanNo.toString()
                // Thumbnail is requested at SIZE_MEDIUM_MEDAL for both width and height.
                val avatarUrl = getThumbnailUrl(item.avatar, SIZE_MEDIUM_MEDAL, SIZE_MEDIUM_MEDAL)
                val vipId = item.vipId
                val experLevel = item.experLevel
                val score = DistanceFormatter.format(item.score)
                val gender = item.gender
                val hasPrettyErbanNo = item.hasPrettyErbanNo
                // A missing pretty number level is drawn as level 0.
                val prettyErbanNoLevel = item.prettyErbanNoLevel ?: 0

                // Null modifier with default mask 1 keeps the default modifier
                drawRankItem(
                    null,
                    rankNo,
                    nick,
                    erbanNo,
                    avatarUrl,
                    vipId,
                    experLevel,
                    score,
                    gender,
                    hasPrettyErbanNo,
                    prettyErbanNoLevel,
                    composer,
                    0,
                    0,
                    1,
                )
            }
            composer.R()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
