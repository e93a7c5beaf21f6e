/*
 * Holds one moment topic as read from JSON by Gson, with each property bound to the JSON key of
 * the same name.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields are nullable, so callers must handle null for any key the JSON leaves out.
 */
data class MomentTopic(
    @FieldAlias("content") val content: String?,
    @FieldAlias("headPic") val headPic: String?,
    @FieldAlias("hot") val hot: Int?,
    @FieldAlias("id") val id: Int?,
    @FieldAlias("lNumber") val lNumber: Int?,
    @FieldAlias("lTitle") val lTitle: String?,
    @FieldAlias("pk") val pk: Int?,
    @FieldAlias("rNumber") val rNumber: Int?,
    @FieldAlias("rTitle") val rTitle: String?,
    @FieldAlias("title") val title: String?
)
