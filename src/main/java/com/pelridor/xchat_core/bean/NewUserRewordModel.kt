package com.pelridor.xchat_core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 奖励的信息
 */
@Parcelize
data class NewUserRewordModel(
    //文案中奖励名称
    val rewordName: String,
    //奖励的图片地址
    val picUrl: String,
    //奖励天数
    val days: Int,
    //奖励id
    val rewordId: Int,
    //奖励类型
    val type: Int,
    //是否被选中
    var selected:Boolean
 ): Parcelable
