/*
 * Gson maps JSON keys onto these nullable fields through the aliased SerializedName annotation, so
 * any key missing from the payload leaves its field null.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName as FieldAlias

data class LudoCreatorUserInfo(
    @field:FieldAlias("avatar")
    val avatar: String? = null,
    @field:FieldAlias("coin")
    val coin: Int? = null,
    @field:FieldAlias("gameType")
    val gameType: Int? = null,
    @field:FieldAlias("size")
    val size: Int? = null,
    @field:FieldAlias("uids")
    val uids: String? = null
)
