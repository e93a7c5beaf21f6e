/*
 * Gson-mapped achievement record; each JSON key matches its field name, and grade and url may be
 * null.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class AchievementDetail(
    @FieldAlias("detail")
    val detail: String,
    @FieldAlias("grade")
    val grade: Int?,
    @FieldAlias("name")
    val name: String,
    @FieldAlias("url")
    val url: String?
)
