/*
 * Holds a room stage's cover flag and its mic-seat and frame image settings.
 */
package com.pelridor.xchat_core.bean

data class RoomLevelExt(
    val stage: Int,
    /**
     * 是否开启动态封面
     * 0:否；1:是
     */
    val dynamicCover: Int,
    val hasMicSeatsVggPic: Boolean,
    val micSeatsUrl: String?,
    val micSeatsUrlAr: String?,
    val hasFrameVggPic: Boolean,
    val frameUrl: String,
    val frameUrlAr: String
) {
    /**
     * Only 1 means enabled, while 0 or any other value gives false.
     */
    val isDynamicCover: Boolean
        get() = dynamicCover == 1
}
