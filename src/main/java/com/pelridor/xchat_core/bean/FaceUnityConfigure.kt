package com.pelridor.xchat_core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so new fields are parcelled automatically;
 * filterName "origin" means the original image.
 */
@Parcelize
data class FaceUnityConfigure(
        // 美肤参数
        var colorIntensity: Double = 0.15,//美白
        var blurIntensity: Double = 0.7,//磨皮
        // 美型参数
        var cheekThinningIntensity: Double = 0.5, //瘦脸 V
        var eyeEnlargingIntensity: Double = 0.4,//大眼

        var filterName: String = "origin",//基础滤镜 默认为原图
        var filterIntensity: Double = 0.5,//滤镜强度
        var filterPosition: Int = 0,//滤镜位置

        var stickerInfo: StickerInfo? = null,//贴纸信息
        var stickerPosition: Int = 0,//贴纸位置
        var stickerBundlePath: String? = null//贴纸资源路径
) : Parcelable
