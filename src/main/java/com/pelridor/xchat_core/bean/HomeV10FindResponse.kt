package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import u2cbu2be.u2bd_2

@Keep
data class HomeV10FindResponse(
    @u2bd_2("age")
    val age: Int?,
    @u2bd_2("avatar")
    val avatar: String?,
    @u2bd_2("country")
    val country: String?,
    @u2bd_2("gender")
    val gender: Int?,
    @u2bd_2("id")
    val id: Long,
    @u2bd_2("nick")
    val nick: String,
    @u2bd_2("type")
    val type: Int?,
    @u2bd_2("uid")
    val uid: Long,
    @u2bd_2("userDesc")
    val userDesc: String?
)
