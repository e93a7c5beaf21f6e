/*
 * Holds one shared beauty and sticker state for the render kit: a settings object read once from
 * DemoCache, a FaceBeauty built from it, and the sticker prop now placed in the render kit's prop
 * container. The save methods change the live FaceBeauty and write the settings back to DemoCache
 * in the same call. Sticker changes go through replaceProp with currentProp, so the old prop is
 * swapped out and currentProp follows what is placed. Beauty takes effect only once initFaceBeauty
 * hands faceBeauty to the render kit, while setupLocalVideo and updateMirror drive the beauty API
 * that is built when first used.
 */
package com.pelridor.xchat_core.components.faceu.repo

import android.view.View

import com.androidx.faceunity.entity.FaceunityEffect
import com.androidx.faceunity.entity.FaceunityFilterConfig
import com.blankj.utilcode.util.Utils
import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.prop.Prop
import com.faceunity.core.model.prop.sticker.Sticker
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.bean.FaceUnityConfigure
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_core.components.faceu.CameraConfig
import com.pelridor.xchat_core.components.faceu.Config
import com.pelridor.xchat_core.components.faceu.FaceUnityBeautyAPI
import com.pelridor.xchat_core.components.faceu.MirrorMode
import com.pelridor.xchat_core.components.faceu.createFaceUnityBeautyAPI
import com.pelridor.xchat_core.components.faceu.constants.FUConfig
import com.pelridor.xchat_core.rtc.AgoraRtcEngine

import java.io.File

/**
 * 美颜与贴纸配置
 */
object FaceBeautySource {
    private const val TAG = "FaceBeautySource"

    /**
     * The prop last placed in the render kit's container, or null when props were cleared; it is
     * passed as the old prop to replaceProp so each new sticker takes its place.
     */
    private var currentProp: Prop? = null

    //美颜包
    private val BUNDLE_FACE_BEAUTIFICATION = "graphics" + File.separator + "face_beautification.bundle"

    //美颜参数配置
    private val faceUnityConfigure: FaceUnityConfigure by lazy {
        // Falls back to a default FaceUnityConfigure when the cache has none; later saves change
        // this same instance before writing it back.
        DemoCache.readFaceUnityConfigure() ?: FaceUnityConfigure()
    }

    //美颜器
    private val faceBeauty: FaceBeauty by lazy {
        // Built on first access, and building it also places the saved sticker in the prop
        // container.
        getDefaultFaceBeauty()
    }

    //特效处理器
    private val fuRenderKit: FURenderKit by lazy {
        FURenderKit.getInstance()
    }

    /**
     * Built on first use by setupLocalVideo or updateMirror, so the RTC engine from AgoraRtcEngine
     * must exist by then.
     */
    private val faceUnityBeautyAPI: FaceUnityBeautyAPI by lazy {
        val config = Config(
            Utils.getApp(),
            AgoraRtcEngine.get().getRtcEngine(),
            FURenderKit.getInstance(),
            cameraConfig = CameraConfig(MirrorMode.MIRROR_NONE, MirrorMode.MIRROR_NONE)
        )
        createFaceUnityBeautyAPI().apply {
            // init with configuration
            initialize(config)
            // In the shown implementation this only records the key and value in the API's
            // parameter map.
            setParameters("enableTextureAsync", "false")
        }
    }

    /**
     * Mirror state toggled by updateMirror; it starts mirrored, as setupLocalVideo also sets.
     */
    private var cameraConfig = CameraConfig(MirrorMode.MIRROR_LOCAL_REMOTE, MirrorMode.MIRROR_LOCAL_REMOTE)

    //获取默认的美颜数据
    private fun getDefaultFaceBeauty(): FaceBeauty {
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        // A null or empty saved path clears all props; otherwise the saved bundle replaces the
        // previous prop.
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.propContainer.removeAllProp()
            currentProp = null
        } else {
            val prop = Sticker(FUBundleData(stickerBundlePath))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }
        // Stored values are scaled here: colour by 2 and blur by 6, so a stored blurIntensity of
        // 0.7 gives 4.2; the save methods use the same factors, so the read methods return the
        // unscaled stored values.
        return FaceBeauty(FUBundleData(BUNDLE_FACE_BEAUTIFICATION)).apply {
            filterName = faceUnityConfigure.filterName
            filterIntensity = 0.5
            blurType = 2
            sharpenIntensity = 0.2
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
            // Property modes are added only when DEVICE_LEVEL is above 1; on other devices the
            // kit's default modes stay.
            if (FUConfig.DEVICE_LEVEL > 1) {
                setFaceBeautyPropertyMode(this)
            }
        }
    }

    private fun initSticker() {
        val stickerBundlePath = faceUnityConfigure.stickerBundlePath
        // Logs only whether the path is empty, not the path itself.
        LogUtil.i(TAG, "initSticker --> stickerBundlePath : ${stickerBundlePath.isNullOrEmpty()}")
        if (stickerBundlePath.isNullOrEmpty()) {
            fuRenderKit.propContainer.removeAllProp()
            currentProp = null
        } else {
            val prop = Sticker(FUBundleData(stickerBundlePath))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }
    }

    //去黑眼圈、法令纹用模式2，大眼、嘴型用模式3
    private fun setFaceBeautyPropertyMode(mFaceBeauty: FaceBeauty) {
        mFaceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_POUCH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        mFaceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_NASOLABIAL_FOLDS_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        mFaceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3
        )
        mFaceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3
        )
    }

    /**
     * Clears the props but leaves stickerBundlePath in the settings, so initFaceBeauty or
     * startPreviousSticker will place the saved sticker again.
     */
    fun clearSticker() {
        fuRenderKit.propContainer.removeAllProp()
        currentProp = null
    }

    fun downloadStickerSuccess(sticker: StickerInfo) {
        // A finished download is applied only when its id and URL both match the sticker already
        // in the settings; otherwise nothing changes. Nothing is written to DemoCache here, and a
        // null localFilePath throws.
        faceUnityConfigure.stickerInfo?.takeIf {
            it.id == sticker.id && it.stickerUrl == sticker.stickerUrl
        }?.let {
            faceUnityConfigure.stickerInfo = sticker
            faceUnityConfigure.stickerBundlePath = sticker.localFilePath
            fuRenderKit.propContainer.removeAllProp()
            val prop = Sticker(FUBundleData(sticker.localFilePath!!))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }
    }

    /**
     * Reading faceBeauty builds it on the first call; assigning it to the render kit makes the
     * beauty settings apply to frames.
     */
    fun initFaceBeauty() {
        // init beauty
        fuRenderKit.faceBeauty = faceBeauty
        initSticker()
    }

    /**
     * 选择贴纸效果
     */
    fun onStickerSelected(sticker: FaceunityEffect?) {
        // A null effect or empty path clears all props; the choice is not written to the settings,
        // so the saved sticker comes back through startPreviousSticker.
        val path = sticker?.bundlePath
        if (path.isNullOrEmpty()) {
            fuRenderKit.propContainer.removeAllProp()
            currentProp = null
        } else {
            val prop = Sticker(FUBundleData(path))
            fuRenderKit.propContainer.replaceProp(currentProp, prop)
            currentProp = prop
        }
    }


    /**
     * Returns the stored, unscaled value: with a rendered blur of 3.0 this gives 0.5.
     */
    fun readBeautyBlurLevel(): Double {
        return faceUnityConfigure.blurIntensity
    }

    fun readBeautyCheekThin(): Double {
        return faceUnityConfigure.cheekThinningIntensity
    }

    fun readBeautyColorLevel(): Double {
        return faceUnityConfigure.colorIntensity
    }

    fun readBeautyEnlargeEye(): Double {
        return faceUnityConfigure.eyeEnlargingIntensity
    }

    fun readFilterPosition(): Int {
        return faceUnityConfigure.filterPosition
    }

    fun readStickerPosition(): Int {
        return faceUnityConfigure.stickerPosition
    }

    fun saveBeautyBlurLevel(blurLevel: Double) {
        // The live value is scaled but the stored one is not: a slider value of 0.5 renders as 3.0
        // and is saved as 0.5.
        faceBeauty.blurIntensity = 6 * blurLevel
        faceUnityConfigure.apply {
            this.blurIntensity = blurLevel
            DemoCache.saveFaceUnityConfigure(this)
        }
    }

    fun saveBeautyCheekThin(cheekThin: Double) {
        faceBeauty.cheekThinningIntensity = cheekThin
        faceUnityConfigure.apply {
            this.cheekThinningIntensity = cheekThin
            DemoCache.saveFaceUnityConfigure(this)
        }
    }

    fun saveBeautyColorLevel(colorLevel: Double) {
        // Colour is scaled by 2 for rendering, matching getDefaultFaceBeauty, and saved unscaled.
        faceBeauty.colorIntensity = 2 * colorLevel
        faceUnityConfigure.apply {
            this.colorIntensity = colorLevel
            DemoCache.saveFaceUnityConfigure(this)
        }
    }

    fun saveBeautyEnlargeEye(enlargeEye: Double) {
        faceBeauty.eyeEnlargingIntensity = enlargeEye
        faceUnityConfigure.apply {
            this.eyeEnlargingIntensity = enlargeEye
            DemoCache.saveFaceUnityConfigure(this)
        }
    }

    fun saveFaceUnityConfigure() {
        DemoCache.saveFaceUnityConfigure(faceUnityConfigure)
    }

    fun saveFilterConfig(filter: FaceunityFilterConfig, position: Int) {
        // Filter name goes to the live beauty and the settings; position is kept only for the UI
        // to read back through readFilterPosition.
        faceBeauty.filterName = filter.name
        faceUnityConfigure.apply {
            filterName = filter.name
            filterPosition = position
            DemoCache.saveFaceUnityConfigure(this)
        }
    }

    /**
     * localFilePath must not be null or this throws; position, path and sticker info are saved
     * together so the sticker can be placed again from the settings.
     */
    fun saveStickerConfig(sticker: StickerInfo, position: Int) {
        fuRenderKit.propContainer.removeAllProp()
        val prop = Sticker(FUBundleData(sticker.localFilePath!!))
        fuRenderKit.propContainer.replaceProp(currentProp, prop)
        currentProp = prop
        faceUnityConfigure.apply {
            stickerPosition = position
            stickerBundlePath = sticker.localFilePath
            stickerInfo = sticker
            DemoCache.saveFaceUnityConfigure(this)
        }
    }

    fun setupLocalVideo(view: View, renderMode: Int) {
        // Each preview setup resets mirroring to MIRROR_LOCAL_REMOTE, whatever updateMirror last
        // set.
        cameraConfig = CameraConfig(MirrorMode.MIRROR_LOCAL_REMOTE, MirrorMode.MIRROR_LOCAL_REMOTE)
        faceUnityBeautyAPI.updateCameraConfig(cameraConfig)
        AgoraRtcEngine.get().getRtcEngine().apply {
            enableVideo()
        }
        // Beauty is enabled and video turned on before the view is bound; the result codes of
        // these calls are ignored.
        faceUnityBeautyAPI.enable(true)
        faceUnityBeautyAPI.setupLocalVideo(view, renderMode)
    }

    /**
     * Places the saved sticker again, for example after onStickerSelected or clearSticker took it
     * away; an empty saved path clears all props.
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

    fun updateMirror() {
        // Decides on backMirror alone: MIRROR_NONE turns both modes to MIRROR_LOCAL_REMOTE, any
        // other value turns both to MIRROR_NONE.
        cameraConfig = if (cameraConfig.backMirror == MirrorMode.MIRROR_NONE) {
            CameraConfig(MirrorMode.MIRROR_LOCAL_REMOTE, MirrorMode.MIRROR_LOCAL_REMOTE)
        } else {
            CameraConfig(MirrorMode.MIRROR_NONE, MirrorMode.MIRROR_NONE)
        }
        faceUnityBeautyAPI.updateCameraConfig(cameraConfig)
    }
}
