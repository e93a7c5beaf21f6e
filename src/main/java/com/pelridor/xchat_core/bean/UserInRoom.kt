/*
 * Describes one room entry as Gson reads it from JSON. Each property carries an explicit
 * serialized name that matches the property name, so a Kotlin rename leaves the JSON key
 * unchanged. Only roomId, roomNo, type and uid are declared non-null; every other field is
 * nullable and may be absent from the payload.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class UserInRoom(
    @FieldAlias("abChannelType") val abChannelType: Int?,
    @FieldAlias("audioChannel") val audioChannel: Int?,
    @FieldAlias("avatar") val avatar: String?, //'图像url',
    @FieldAlias("ban") val ban: Int?,
    @FieldAlias("calcSumDataIndex") val calcSumDataIndex: Int?,
    @FieldAlias("charmOpen") val charmOpen: Int?,
    @FieldAlias("charmSwitch") val charmSwitch: Int?, // 魅力分推荐开关
    @FieldAlias("count") val count: Int?,
    @FieldAlias("giftEffectSwitch") val giftEffectSwitch: Int?,
    @FieldAlias("isExceptionClose") val isExceptionClose: Boolean?, // 异常关闭
    @FieldAlias("isPermitRoom") val isPermitRoom: Int?,
    @FieldAlias("isRecom") val isRecom: Int?, //'是否推荐',
    @FieldAlias("meetingName") val meetingName: String?,
    @FieldAlias("onlineNum") val onlineNum: Int?, //'当前在线人数',
    @FieldAlias("openTime") val openTime: Long?, //开启时间
    @FieldAlias("operatorStatus") val operatorStatus: Int?,//用户在该房间的状态
    @FieldAlias("publicChatSwitch") val publicChatSwitch: Int?,//'公屏消息开关',
    @FieldAlias("recomSeq") val recomSeq: Int?, //'置顶排序',
    @FieldAlias("roomId") val roomId: Long,
    @FieldAlias("roomNo") val roomNo: Long, //房间号
    @FieldAlias("tagId") val tagId: Int?, //'标签id',
    @FieldAlias("title") val title: String?, //房间标题
    @FieldAlias("type") val type: Int,
    @FieldAlias("uid") val uid: Long,
    @FieldAlias("valid") val valid: Boolean? //'是否有效',
)
