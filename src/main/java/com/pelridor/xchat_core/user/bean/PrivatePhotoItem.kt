package com.pelridor.xchat_core.user.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 私密照片
 */
@Keep
data class PrivatePhotoItem(

    @field:JsonField("createTime")
    val createTime: Long?,
    @field:JsonField("photoStatus")
    val photoStatus: Int?,
    @field:JsonField("photoUrl")
    val photoUrl: String?,
    @field:JsonField("pid")
    val pid: Int?,
    @field:JsonField("seqNo")
    val seqNo: Int?,
)
