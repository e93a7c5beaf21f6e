/*
 * Pairs a game type number with the rank entries listed for that game.
 */
package com.minevo.mobile.feature.rankinglist.model

import androidx.annotation.Keep
import com.pelridor.xchat_core.bean.RankVoListBean

@Keep
data class GameRankVo(
    val gameType: Int,
    val rankVos: List<RankVoListBean.Rankvolist>
)
