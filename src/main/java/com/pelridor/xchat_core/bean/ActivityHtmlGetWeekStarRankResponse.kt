/*
 * Week-star rank response holding a gift list; fake builds a sample with three Gift.fake entries,
 * from indices 0 to 2.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName as FieldAlias

data class ActivityHtmlGetWeekStarRankResponse(
    @FieldAlias("gifts")
    val gifts: List<Gift>
) {
    companion object {
        fun fake(): ActivityHtmlGetWeekStarRankResponse {
            return ActivityHtmlGetWeekStarRankResponse((0..2).map { Gift.fake() })
        }
    }
}
