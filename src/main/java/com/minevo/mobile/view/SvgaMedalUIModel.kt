package com.minevo.mobile.view

import com.pelridor.xchat_core.bean.MedalWearInfo

/**
 * A worn medal or title: its picture, and whether that picture is an SVGA animation.
 */
data class SvgaMedalUIModel(
    val url: String?,
    val isSvga: Boolean,
) {
    companion object {
        fun fromMedalWearInfo(info: MedalWearInfo): SvgaMedalUIModel =
            SvgaMedalUIModel(info.picUrl, info.isHasVggPic)
    }
}
