package com.pelridor.xchat_core.components.faceu

/**
 * 版本号
 */
const val VERSION = "1.0.7"

/**
 * Create face unity beauty api.
 */
fun createFaceUnityBeautyAPI(): FaceUnityBeautyAPI = FaceUnityBeautyAPIImpl()
