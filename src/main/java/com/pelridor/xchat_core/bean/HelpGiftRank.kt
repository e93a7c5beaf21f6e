/*
 * Holds one ranking entry decoded from JSON by Gson, with each property bound to the same-named
 * key through @SerializedName. Properties typed Any? accept any JSON value, so callers must check
 * the runtime type. Only uid is declared non-null; every other property may be null when its key
 * is absent.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HelpGiftRank(
    @SerializedName("addTime") val addTime: Any?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("charmLevel") val charmLevel: Any?,
    @SerializedName("endTime") val endTime: Any?,
    @SerializedName("experLevel") val experLevel: Any?,
    @SerializedName("extra") val extra: Any?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("isCaptain") val isCaptain: Any?,
    @SerializedName("isEnd") val isEnd: Any?,
    @SerializedName("isFans") val isFans: Any?,
    @SerializedName("lastList") val lastList: Any?,
    @SerializedName("nick") val nick: String?,
    @SerializedName("number") val number: Any?,
    @SerializedName("rankList") val rankList: Any?,
    @SerializedName("ranking") val ranking: Int?,
    @SerializedName("teammateList") val teammateList: Any?,
    @SerializedName("total") val total: Int?,
    @SerializedName("uid") val uid: Long,
    @SerializedName("userNo") val userNo: Int?,
    @SerializedName("vipIcon") val vipIcon: Any?,
    @SerializedName("vipId") val vipId: Any?,
    @SerializedName("vipMedal") val vipMedal: Any?,
    @SerializedName("vipName") val vipName: Any?
)
