package com.pelridor.xchat_core.model

import androidx.annotation.Keep
import x6.c_2

/**
 * achievement item
 */
@Keep
data class AchievementDetail(
    @c_2("detail")
    val detail: String,// 详情描述
    @c_2("grade")
    val grade: Int?,
    @c_2("name")
    val name: String,// 成就名字
    @c_2("url")
    val url: String?// 路径
)
