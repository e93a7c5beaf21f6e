/*
 * Keeps the beauty settings and the active sticker prop for the shared FURenderKit instance. It
 * builds them from a FaceUnityConfigure read from DemoCache, or from a fresh default one when
 * nothing is cached. Each save method updates the live FaceBeauty or sticker, then writes the same
 * configuration object back through DemoCache. The read methods return the stored values, which
 * are unscaled. initFaceBeauty attaches the beauty settings to the render kit, and the first
 * access to faceBeauty also restores the saved sticker. currentProp records the prop now in the
 * container, so that replaceProp can swap it for a new one.
 */
package com.pelridor.xchat_core.faceu.repo

import com.androidx.faceunity.entity.FaceunityEffect
import com.androidx.faceunity.entity.FaceunityItem
import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.prop.Prop
import com.faceunity.core.model.prop.sticker.Sticker
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.faceu.constants.FUConfig
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_core.room.face.FaceUnityConfigure

import java.io.File

object FaceBeautySource {
    private const val TAG = "FaceBeautySource"
    /**
     * Joined with the platform separator, so on Android this reads
     * graphics/face_beautification.bundle.
     */
    private val BUNDLE_FACE_BEAUTIFICATION = "graphics" + File.separator + "face_beautification.bundle"

    /**
     * Read once on first use. Every save method mutates this single instance before persisting it,
     * so memory and cache stay in step.
     */
    private val faceUnityConfigure: FaceUnityConfigure by lazy {
        DemoCache.readFaceUnityConfigure() ?: FaceUnityConfigure()
    }

    /**
     * Built lazily, so the first access, normally from initFaceBeauty, also applies the stored
     * sticker as a side effect.
     */
    private val faceBeauty: FaceBeauty by lazy { getDefaultFaceBeauty() }

    /**
     * Applies the saved sticker and then builds a FaceBeauty that mixes fixed intensities with the
     * user's saved values.
     */
    private fun getDefaultFaceBeauty(): FaceBeauty {
        // Restore the previously configured sticker before building the beauty settings
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        // A missing or empty path clears every prop, so no sticker from an earlier session stays
        // on screen.
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.propContainer.removeAllProp()
            currentProp = null
        } else {
            // replaceProp swaps out whatever currentProp holds; currentProp is null when nothing
            // was shown before.
            val prop = Sticker(FUBundleData(stickerBundlePath))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }
        return FaceBeauty(FUBundleData(BUNDLE_FACE_BEAUTIFICATION)).apply {
            filterName = faceUnityConfigure.filterName
            filterIntensity = 0.5
            blurType = 2
            sharpenIntensity = 0.2
            // Stored values use a smaller scale than the render kit. A stored colour of 0.5 is
            // applied as 1.0, and a stored blur of 0.5 as 3.0. saveBeautyColorLevel and
            // saveBeautyBlurLevel use the same factors.
            colorIntensity = faceUnityConfigure.colorIntensity * 2
            blurIntensity = faceUnityConfigure.blurIntensity * 6
            redIntensity = 0.3
            faceShapeIntensity = 1.0
            cheekThinningIntensity = faceUnityConfigure.cheekThinningIntensity
            eyeEnlargingIntensity = faceUnityConfigure.eyeEnlargingIntensity
            cheekVIntensity = 0.5
            noseIntensity = 0.5
            forHeadIntensity = 0.3
            mouthIntensity = 0.4
            chinIntensity = 0.3

            // Multi-mode properties are set only when FUConfig.DEVICE_LEVEL is above 1; otherwise
            // the kit's default modes stay in effect.
            if (FUConfig.DEVICE_LEVEL > 1) {
                setFaceBeautyPropertyMode(this)
            }
        }
    }

    /**
     * 设置美颜参数模式
     */
    private fun setFaceBeautyPropertyMode(faceBeauty: FaceBeauty) {
        faceBeauty.addPropertyMode(FUFaceBeautyMultiModePropertyEnum.REMOVE_POUCH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2)
        faceBeauty.addPropertyMode(FUFaceBeautyMultiModePropertyEnum.REMOVE_NASOLABIAL_FOLDS_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2)
        faceBeauty.addPropertyMode(FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3)
        faceBeauty.addPropertyMode(FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3)
    }

    /**
     * 当前特效
     */
    private var currentProp: Prop? = null
    /**
     * Assigning faceBeauty forces its lazy build if it has not run yet. initSticker then applies
     * the stored sticker path again.
     */
    fun initFaceBeauty() {
        fuRenderKit.faceBeauty = faceBeauty
        LogUtil.i(TAG, "initSticker")
        initSticker()
    }

    private fun initSticker() {
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        LogUtil.i(TAG, "initSticker --> stickerBundlePath : " + stickerBundlePath.isNullOrEmpty())
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.propContainer.removeAllProp()
            currentProp = null
        } else {
            val prop = Sticker(FUBundleData(stickerBundlePath))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }

    }

    /**
     * Only the live props are dropped; the stored stickerBundlePath stays, so startPreviousSticker
     * can bring the sticker back.
     */
    fun clearSticker() {
        fuRenderKit.propContainer.removeAllProp()
        currentProp = null
    }

    /**
     * Fetched on first use; the object's other members refer to this one shared instance.
     */
    private val fuRenderKit: FURenderKit by lazy { FURenderKit.getInstance() }

    /**
     * A null effect, or one without a bundlePath, clears the stickers. Unlike saveStickerConfig,
     * the choice is not stored in the configuration.
     */
    fun onStickerSelected(effect: FaceunityEffect?) {
        val stickerBundlePath = effect?.bundlePath
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.propContainer.removeAllProp()
            currentProp = null
        } else {
            val prop = Sticker(FUBundleData(stickerBundlePath))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }
    }

    /**
     * Returns the unscaled stored level; for example 0.5 while the render kit holds 3.0.
     */
    fun readBeautyBlurLevel(): Double {
        return faceUnityConfigure.blurIntensity
    }

    /**
     * Cheek thinning is applied and stored at the same value, with no scaling.
     */
    fun saveBeautyCheekThin(value: Double) {
        faceBeauty.cheekThinningIntensity = value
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
        faceBeauty.eyeEnlargingIntensity = value
        faceUnityConfigure.eyeEnlargingIntensity = value
        DemoCache.saveFaceUnityConfigure(faceUnityConfigure)
    }

    fun readBeautyEnlargeEye(): Double {
        return faceUnityConfigure.eyeEnlargingIntensity
    }

    /**
     * Doubled before it reaches the render kit; the stored value keeps the caller's scale.
     */
    fun saveBeautyColorLevel(value: Double) {
        faceBeauty.colorIntensity = 2 * value
        faceUnityConfigure.colorIntensity = value
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    fun readBeautyColorLevel(): Double {
        return faceUnityConfigure.colorIntensity
    }

    fun saveBeautyBlurLevel(value: Double) {
        faceBeauty.blurIntensity = 6 * value
        faceUnityConfigure.blurIntensity = value
        DemoCache.saveFaceUnityConfigure(faceUnityConfigure)
    }

    fun readFilterPosition(): Int {
        return faceUnityConfigure.filterPosition
    }

    fun readStickerPosition(): Int {
        return faceUnityConfigure.stickerPosition
    }

    /**
     * Clears the container before adding the new sticker. sticker.localFilePath must be non-null,
     * because the !! throws otherwise.
     */
    fun saveStickerConfig(sticker: StickerInfo, position: Int) {
        fuRenderKit.propContainer.removeAllProp()
        val localFilePath = sticker.localFilePath
        val prop = Sticker(FUBundleData(localFilePath!!))
        fuRenderKit.propContainer.replaceProp(currentProp, prop)
        currentProp = prop

        //保存配置
        faceUnityConfigure.stickerPosition = position
        // Storing the path lets initSticker and startPreviousSticker restore this sticker later.
        faceUnityConfigure.stickerBundlePath = sticker.localFilePath
        faceUnityConfigure.stickerInfo = sticker
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    /**
     * Only the filter name changes; filterIntensity keeps the 0.5 set when faceBeauty was built.
     */
    fun saveFilterConfig(filter: FaceunityItem, position: Int) {
        faceBeauty.filterName = filter.name
        faceUnityConfigure.filterName = filter.name
        faceUnityConfigure.filterPosition = position
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    /**
     * Writes the current configuration to the cache without touching live rendering.
     */
    fun saveFaceUnityConfigure() {
        faceUnityConfigure.apply { DemoCache.saveFaceUnityConfigure(this) }
    }

    /**
     * Applies the persisted sticker path again, or clears the props when none is stored.
     */
    fun startPreviousSticker() {
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.propContainer.removeAllProp()
            currentProp = null
        } else {
            val prop = Sticker(FUBundleData(stickerBundlePath))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }
    }

    /**
     * Acts only when the stored stickerInfo matches both id and stickerUrl, so a finished download
     * for a sticker that is no longer selected is ignored.
     */
    fun downloadStickerSuccess(sticker: StickerInfo) {
        val info = faceUnityConfigure.stickerInfo
        if (info != null) {
            if (info.id == sticker.id && info.stickerUrl == sticker.stickerUrl) {
                faceUnityConfigure.stickerInfo = sticker
                // The configuration is changed in memory only; a later save call persists it.
                faceUnityConfigure.stickerBundlePath = sticker.localFilePath

                fuRenderKit.propContainer.removeAllProp()

                // A downloaded sticker is expected to carry its localFilePath; a null value throws
                // here.
                val localFilePath = sticker.localFilePath!!
                val prop = Sticker(FUBundleData(localFilePath))
                fuRenderKit.propContainer.replaceProp(currentProp, prop)
                currentProp = prop

            }
        }
    }

}
