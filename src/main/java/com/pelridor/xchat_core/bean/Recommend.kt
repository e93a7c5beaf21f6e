/*
 * Holds a recommended user mapped from JSON by Gson, including whether they are in a room.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class Recommend(
    @FieldAlias("avatar")
        val avatar: String,
    @FieldAlias("gender")
        val gender: Int?,
    @FieldAlias("nick")
        val nick: String,
    @FieldAlias("uid")
        val uid: Long,
    @FieldAlias("valid")
        val valid: Boolean = false,
    @FieldAlias("userDesc")
        val signature: String?,
    @FieldAlias("inRoom")
        val inRoom: Boolean = false,
    @FieldAlias("userInRoom")
        val userInRoom: UserInRoom? = null
)
