package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import u2cbu2be.u2bd_2

@Keep
data class HelpGiftRank(
    @u2bd_2("addTime") val addTime: Any?,
    @u2bd_2("avatar") val avatar: String?,
    @u2bd_2("charmLevel") val charmLevel: Any?,
    @u2bd_2("endTime") val endTime: Any?,
    @u2bd_2("experLevel") val experLevel: Any?,
    @u2bd_2("extra") val extra: Any?,
    @u2bd_2("gender") val gender: Int?,
    @u2bd_2("isCaptain") val isCaptain: Any?,
    @u2bd_2("isEnd") val isEnd: Any?,
    @u2bd_2("isFans") val isFans: Any?,
    @u2bd_2("lastList") val lastList: Any?,
    @u2bd_2("nick") val nick: String?,
    @u2bd_2("number") val number: Any?,
    @u2bd_2("rankList") val rankList: Any?,
    @u2bd_2("ranking") val ranking: Int?,
    @u2bd_2("teammateList") val teammateList: Any?,
    @u2bd_2("total") val total: Int?,
    @u2bd_2("uid") val uid: Long,
    @u2bd_2("userNo") val userNo: Int?,
    @u2bd_2("vipIcon") val vipIcon: Any?,
    @u2bd_2("vipId") val vipId: Any?,
    @u2bd_2("vipMedal") val vipMedal: Any?,
    @u2bd_2("vipName") val vipName: Any?
)
