package com.pelridor.xchat_core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * achievement item
 */
@Keep
data class AchievementDetail(
    @SerializedName("detail")
    val detail: String,// 详情描述
    @SerializedName("grade")
    val grade: Int?,
    @SerializedName("name")
    val name: String,// 成就名字
    @SerializedName("url")
    val url: String?// 路径
)
