/*
 * Holds one user's entry parsed from JSON by Gson: profile details such as nick, avatar and
 * gender, plus ranking, total and several list or VIP fields. Every property is nullable, so a
 * missing JSON key becomes null. Properties typed Any? take whatever Gson builds for the raw
 * value, such as a Double for a number or a map for an object.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Keep stops shrinking from removing or renaming this class and its members, while each alias ties
 * a property to its JSON key.
 */
@Keep
data class HelpFirst(
    @FieldAlias("addTime")
    val addTime: Any?,
    @FieldAlias("avatar")
    val avatar: String?,
    @FieldAlias("charmLevel")
    val charmLevel: Any?,
    @FieldAlias("endTime")
    val endTime: Any?,
    @FieldAlias("experLevel")
    val experLevel: Any?,
    @FieldAlias("extra")
    val extra: Any?,
    @FieldAlias("gender")
    val gender: Int?,
    @FieldAlias("isCaptain")
    val isCaptain: Any?,
    @FieldAlias("isEnd")
    val isEnd: Any?,
    @FieldAlias("isFans")
    val isFans: Any?,
    @FieldAlias("lastList")
    val lastList: Any?,
    @FieldAlias("nick")
    val nick: String?,
    @FieldAlias("number")
    val number: Any?,
    @FieldAlias("rankList")
    val rankList: Any?,
    @FieldAlias("ranking")
    val ranking: Int?,
    @FieldAlias("teammateList")
    val teammateList: Any?,
    @FieldAlias("total")
    val total: Int?,
    @FieldAlias("uid")
    val uid: Int?,
    @FieldAlias("userNo")
    val userNo: Int?,
    @FieldAlias("vipIcon")
    val vipIcon: Any?,
    @FieldAlias("vipId")
    val vipId: Any?,
    @FieldAlias("vipMedal")
    val vipMedal: Any?,
    @FieldAlias("vipName")
    val vipName: Any?
)
