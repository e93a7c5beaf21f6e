/*
 * Pairs a game type number with the ranked user entries listed for it.
 */
package com.minevo.mobile.ui.rankinglist.model

import androidx.annotation.Keep

import com.pelridor.xchat_core.room.bean.RankVoListBean

@Keep
data class GameRankVo(
    val gameType: Int,
    val rankVos: List<RankVoListBean.Rankvolist>,
)
