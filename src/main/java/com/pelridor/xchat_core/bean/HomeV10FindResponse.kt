/*
 * Gson fills this response from JSON keys named in each @SerializedName annotation, and nullable
 * properties let those keys be absent or null.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeV10FindResponse(
    @SerializedName("age")
    val age: Int?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("userDesc")
    val userDesc: String?
)
