package com.minevo.mobile.utils

/**
 * 房间类型
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RoomType
