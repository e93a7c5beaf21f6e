/*
 * Holds one friend's profile as Gson parses it, each property bound to its same-named JSON key;
 * Serializable lets instances be passed whole.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * check is the only var, so a selection flag can be toggled after parsing.
 */
@Keep
data class FriendUser(
    @field:FieldAlias("avatar") val avatar: String?,
    @field:FieldAlias("experLevel") val experLevel: Int?,
    @field:FieldAlias("gender") val gender: Int?,
    @field:FieldAlias("nick") val nick: String?,
    @field:FieldAlias("operatorStatus") val operatorStatus: Int?,
    @field:FieldAlias("title") val title: String?,
    @field:FieldAlias("type") val type: Int?,
    @field:FieldAlias("uid") val uid: Int?,
    @field:FieldAlias("valid") val valid: Boolean?,
    @field:FieldAlias("inRoom") val inRoom: LiveRoomInfo?,
    @field:FieldAlias("country") val country: String?,
    @field:FieldAlias("age") val age: Int?,
    @field:FieldAlias("erbanNo") val erbanNo: Long,
    @field:FieldAlias("liveStatus") val liveStatus: Int?,
    val vipId: Int = 0,
    var check: Boolean
):Serializable{

    /**
     * Being live depends only on inRoom being non-null; liveStatus is not read here.
     */
    fun onLive(): Boolean = inRoom != null
}
