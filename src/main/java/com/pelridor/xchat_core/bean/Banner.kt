/*
 * Describes one banner entry as Gson reads it from JSON. Every field is nullable, so a missing key
 * leaves null instead of failing the parse. Each serialized name matches its property name
 * exactly.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName as FieldAlias

data class Banner (
    @FieldAlias("app")
    val app: String?,
    @FieldAlias("bannerId")
    val bannerId: Int?,
    @FieldAlias("bannerName")
    val bannerName: String?,
    @FieldAlias("bannerPic")
    val bannerPic: String?,
    @FieldAlias("endTime")
    val endTime: String?,
    @FieldAlias("group")
    val group: String?,
    @FieldAlias("isNewUser")
    val isNewUser: Int?,
    @FieldAlias("roomType")
    val roomType: Int?,
    @FieldAlias("seqNo")
    val seqNo: Int?,
    @FieldAlias("skipType")
    val skipType: Int?,
    @FieldAlias("skipUri")
    val skipUri: String?,
    @FieldAlias("startTime")
    val startTime: String?,
    @FieldAlias("version")
    val version: Int?
)
