/*
 * Holds Ludo creator data read by Gson; every field is nullable with a null default, so absent
 * keys stay null.
 */
package com.pelridor.xchat_core.model

import com.google.gson.annotations.SerializedName

data class LudoCreatorUserInfo(
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("coin")
    val coin: Int? = null,
    @SerializedName("gameType")
    val gameType: Int? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("uids")
    val uids: String? = null
)
