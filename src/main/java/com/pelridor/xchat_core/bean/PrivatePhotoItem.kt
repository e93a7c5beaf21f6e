/*
 * Holds one private photo entry mapped from JSON by Gson, where every field may be absent and so
 * is nullable.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class PrivatePhotoItem(
        @FieldAlias("createTime")
        val createTime: Long?,
        @FieldAlias("photoStatus")
        val photoStatus: Int?,
        @FieldAlias("photoUrl")
        val photoUrl: String?,
        @FieldAlias("pid")
        val pid: Int?,
        @FieldAlias("seqNo")
        val seqNo: Int?
)
