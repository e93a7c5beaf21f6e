package com.pelridor.xchat_core.faceu.repo

import com.androidx.faceunity.entity.FaceunityEffect
import com.androidx.faceunity.entity.FaceunityItem
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.prop.Prop
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.faceu.constants.FUConfig
import com.pelridor.xchat_core.home.StickerInfo
import com.pelridor.xchat_core.room.face.FaceUnityConfigure

import java.io.File

import o3.c_2
import x3.a_2

object FaceBeautySource {
    private const val TAG = "FaceBeautySource"
    private val BUNDLE_FACE_BEAUTIFICATION = "graphics" + File.separator + "face_beautification.bundle"

    private val faceUnityConfigure: FaceUnityConfigure by lazy {
        // Falls back to a default configuration when nothing is cached. It is loaded once, and
        // every save writes this same instance back.
        DemoCache.readFaceUnityConfigure() ?: FaceUnityConfigure()
    }

    /**
     * This must stay lazy. An eager initializer would run before the fuRenderKit delegate and
     * before the currentProp initializer below, and that initializer would then reset the prop set
     * here to null.
     */
    private val faceBeauty: FaceBeauty by lazy { getDefaultFaceBeauty() }

    private fun getDefaultFaceBeauty(): FaceBeauty {
        // Restore the previously configured sticker before building the beauty settings
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        // A null or empty path means no sticker, so currentProp becomes null.
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.j().f()
            currentProp = null
        } else {
            val prop = a_2(c_2(stickerBundlePath))
            // currentProp is passed as the previous prop, so it has to be reassigned after every
            // call.
            fuRenderKit.j().h(currentProp, prop)
            currentProp = prop
        }
        return FaceBeauty(c_2(BUNDLE_FACE_BEAUTIFICATION)).apply {
            y(faceUnityConfigure.filterName)
            x(0.5)
            p(2)
            D(0.2)
            // Stored values are scaled before use: colour × 2 and blur × 6. For example, a saved
            // blur of 0.5 applies 3.0. The read methods return the unscaled stored value.
            t(faceUnityConfigure.colorIntensity * 2)
            o(faceUnityConfigure.blurIntensity * 6)
            C(0.3)
            w(1.0)
            q(faceUnityConfigure.cheekThinningIntensity)
            v(faceUnityConfigure.eyeEnlargingIntensity)
            r(0.5)
            B(0.5)
            z(0.3)
            A(0.4)
            s(0.3)

            // Multi-mode properties are set only when DEVICE_LEVEL is above 1.
            if (FUConfig.DEVICE_LEVEL > 1) {
                setFaceBeautyPropertyMode(this)
            }
        }
    }

    /**
     * 设置美颜参数模式
     */
    private fun setFaceBeautyPropertyMode(faceBeauty: FaceBeauty) {
        faceBeauty.k(FUFaceBeautyMultiModePropertyEnum.REMOVE_POUCH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2)
        faceBeauty.k(FUFaceBeautyMultiModePropertyEnum.REMOVE_NASOLABIAL_FOLDS_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2)
        faceBeauty.k(FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3)
        faceBeauty.k(FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3)
    }

    /**
     * 当前特效
     */
    private var currentProp: Prop? = null
    fun initFaceBeauty() {
        fuRenderKit.t(faceBeauty)
        LogUtil.i(TAG, "initSticker")
        initSticker()
    }

    private fun initSticker() {
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        LogUtil.i(TAG, "initSticker --> stickerBundlePath : " + stickerBundlePath.isNullOrEmpty())
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.j().f()
            currentProp = null
        } else {
            val prop = a_2(c_2(stickerBundlePath))
            fuRenderKit.j().h(currentProp, prop)
            currentProp = prop
        }

    }

    fun clearSticker() {
        fuRenderKit.j().f()
        currentProp = null
    }

    private val fuRenderKit: FURenderKit by lazy { FURenderKit.p.a() }

    /**
     * A null effect, or one without a bundle path, removes the current sticker.
     */
    fun onStickerSelected(effect: FaceunityEffect?) {
        val stickerBundlePath = effect?.bundlePath
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.j().f()
            currentProp = null
        } else {
            val prop = a_2(c_2(stickerBundlePath))
            fuRenderKit.j().h(currentProp, prop)
            currentProp = prop
        }
    }

    fun readBeautyBlurLevel(): Double {
        return faceUnityConfigure.blurIntensity
    }

    fun saveBeautyCheekThin(value: Double) {
        faceBeauty.q(value)
        faceUnityConfigure.cheekThinningIntensity = value
        DemoCache.saveFaceUnityConfigure(faceUnityConfigure)
    }


    fun readBeautyCheekThin(): Double {
        return faceUnityConfigure.cheekThinningIntensity
    }

    /**
     * 大眼
     */
    fun saveBeautyEnlargeEye(value: Double) {
        faceBeauty.v(value)
        faceUnityConfigure.eyeEnlargingIntensity = value
        DemoCache.saveFaceUnityConfigure(faceUnityConfigure)
    }

    fun readBeautyEnlargeEye(): Double {
        return faceUnityConfigure.eyeEnlargingIntensity
    }

    fun saveBeautyColorLevel(value: Double) {
        // This scale factor must match the one used in getDefaultFaceBeauty.
        faceBeauty.t(2 * value)
        faceUnityConfigure.colorIntensity = value
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    fun readBeautyColorLevel(): Double {
        return faceUnityConfigure.colorIntensity
    }

    fun saveBeautyBlurLevel(value: Double) {
        // This scale factor must match the one used in getDefaultFaceBeauty.
        faceBeauty.o(6 * value)
        faceUnityConfigure.blurIntensity = value
        DemoCache.saveFaceUnityConfigure(faceUnityConfigure)
    }

    fun readFilterPosition(): Int {
        return faceUnityConfigure.filterPosition
    }

    fun readStickerPosition(): Int {
        return faceUnityConfigure.stickerPosition
    }

    fun saveStickerConfig(sticker: StickerInfo, position: Int) {
        fuRenderKit.j().f()
        val localFilePath = sticker.localFilePath
        // This throws if the sticker has no local file path, so callers must pass a downloaded
        // sticker.
        val prop = a_2(c_2(localFilePath!!))
        fuRenderKit.j().h(currentProp, prop)
        currentProp = prop

        //保存配置
        faceUnityConfigure.stickerPosition = position
        // This path is the one initSticker and startPreviousSticker apply later.
        faceUnityConfigure.stickerBundlePath = sticker.localFilePath
        faceUnityConfigure.stickerInfo = sticker
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    fun saveFilterConfig(filter: FaceunityItem, position: Int) {
        faceBeauty.y(filter.name)
        faceUnityConfigure.filterName = filter.name
        faceUnityConfigure.filterPosition = position
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    fun saveFaceUnityConfigure() {
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    fun startPreviousSticker() {
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.j().f()
            currentProp = null
        } else {
            val prop = a_2(c_2(stickerBundlePath))
            fuRenderKit.j().h(currentProp, prop)
            currentProp = prop
        }
    }

    fun downloadStickerSuccess(sticker: StickerInfo) {
        val info = faceUnityConfigure.stickerInfo
        if (info != null) {
            // The change applies only when the downloaded sticker matches the saved one by both id
            // and URL; otherwise nothing happens. The new values stay in memory until
            // saveFaceUnityConfigure runs.
            if (info.id == sticker.id && info.stickerUrl == sticker.stickerUrl) {
                faceUnityConfigure.stickerInfo = sticker
                faceUnityConfigure.stickerBundlePath = sticker.localFilePath

                fuRenderKit.j().f()

                // This throws if the downloaded sticker has no local file path.
                val localFilePath = sticker.localFilePath!!
                val prop = a_2(c_2(localFilePath))
                fuRenderKit.j().h(currentProp, prop)
                currentProp = prop

            }
        }
    }

}
