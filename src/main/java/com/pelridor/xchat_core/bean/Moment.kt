package com.pelridor.xchat_core.bean

import u2cbu2be.u2bd_2

/**
 * Every property is nullable, including id, uid and the list elements, so readers must handle null
 * for each. Data-class equality covers all twenty-five properties, so two moments differing only
 * in likeNum or isLike are unequal.
 */
data class Moment(
    @field:u2bd_2("age") val age: Int?,
    @field:u2bd_2("avatar") val avatar: String?,
    @field:u2bd_2("birth") val birth: String?,
    @field:u2bd_2("context") val context: String?,
    @field:u2bd_2("createDate") val createDate: String?,
    @field:u2bd_2("gender") val gender: Int?,
    @field:u2bd_2("headwearName") val headwearName: String?,
    @field:u2bd_2("headwearUrl") val headwearUrl: String?,
    @field:u2bd_2("id") val id: Int?,
    @field:u2bd_2("illegalPicList") val illegalPicList: List<String?>?,
    @field:u2bd_2("inRoom") val inRoom: InRoom?,
    @field:u2bd_2("isFans") val isFans: Boolean?,
    @field:u2bd_2("isLike") val isLike: Boolean?,
    @field:u2bd_2("layoutType") val layoutType: Int?,
    @field:u2bd_2("likeNum") val likeNum: Int?,
    @field:u2bd_2("nick") val nick: String?,
    @field:u2bd_2("picList") val picList: List<Pic?>?,
    @field:u2bd_2("playerNum") val playerNum: Int?,
    @field:u2bd_2("province") val province: String?,
    @field:u2bd_2("status") val status: Int?,
    @field:u2bd_2("title") val title: String?,
    @field:u2bd_2("top") val top: Int?,
    @field:u2bd_2("topEndTime") val topEndTime: String?,
    @field:u2bd_2("topicId") val topicId: Int?,
    @field:u2bd_2("uid") val uid: Int?
)
