/*
 * Holds one JSON record that Gson maps by the serialized key names, with nested InRoom and Pic
 * objects and dates kept as unparsed strings.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class Moment(
    @field:SerializedName("age") val age: Int?,
    @field:SerializedName("avatar") val avatar: String?,
    @field:SerializedName("birth") val birth: String?,
    @field:SerializedName("context") val context: String?,
    @field:SerializedName("createDate") val createDate: String?,
    @field:SerializedName("gender") val gender: Int?,
    @field:SerializedName("headwearName") val headwearName: String?,
    @field:SerializedName("headwearUrl") val headwearUrl: String?,
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("illegalPicList") val illegalPicList: List<String?>?,
    @field:SerializedName("inRoom") val inRoom: InRoom?,
    @field:SerializedName("isFans") val isFans: Boolean?,
    @field:SerializedName("isLike") val isLike: Boolean?,
    @field:SerializedName("layoutType") val layoutType: Int?,
    @field:SerializedName("likeNum") val likeNum: Int?,
    @field:SerializedName("nick") val nick: String?,
    @field:SerializedName("picList") val picList: List<Pic?>?,
    @field:SerializedName("playerNum") val playerNum: Int?,
    @field:SerializedName("province") val province: String?,
    @field:SerializedName("status") val status: Int?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("top") val top: Int?,
    @field:SerializedName("topEndTime") val topEndTime: String?,
    @field:SerializedName("topicId") val topicId: Int?,
    @field:SerializedName("uid") val uid: Int?
)
