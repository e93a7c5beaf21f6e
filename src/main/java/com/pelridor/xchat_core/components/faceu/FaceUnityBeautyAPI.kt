package com.pelridor.xchat_core.components.faceu

import android.content.Context
import android.view.View
import com.faceunity.core.faceunity.FURenderKit
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

/**
 * 版本号
 */
const val VERSION = "1.0.7"

/**
 * Create face unity beauty api.
 */
fun createFaceUnityBeautyAPI(): FaceUnityBeautyAPI = FaceUnityBeautyAPIImpl()

/**
 * What the beauty pipeline works with: the RTC engine whose camera frames it processes and the
 * render kit that beautifies them.
 */
data class Config(
    val context: Context,
    val rtcEngine: RtcEngine,
    val fuRenderKit: FURenderKit,
    val cameraConfig: CameraConfig = CameraConfig()
)

/**
 * Beautifies the local camera video of the RTC engine with the render kit.
 */
interface FaceUnityBeautyAPI {

    /**
     * Must be called first; returns 0 on success.
     */
    fun initialize(config: Config): Int

    fun enable(enable: Boolean): Int

    fun setupLocalVideo(view: View, renderMode: Int): Int

    fun updateCameraConfig(config: CameraConfig): Int

    fun setParameters(key: String, value: String)
}

/**
 * Keeps the beauty settings and binds the local preview to the RTC engine. Calls made before
 * initialize fail with [ERR_NOT_INITIALIZED].
 */
internal class FaceUnityBeautyAPIImpl : FaceUnityBeautyAPI {

    private var config: Config? = null

    private var enabled = false

    private var cameraConfig = CameraConfig()

    private val parameters = HashMap<String, String>()

    override fun initialize(config: Config): Int {
        this.config = config
        cameraConfig = config.cameraConfig
        return 0
    }

    override fun enable(enable: Boolean): Int {
        if (config == null) return ERR_NOT_INITIALIZED
        enabled = enable
        return 0
    }

    override fun setupLocalVideo(view: View, renderMode: Int): Int {
        val rtcEngine = config?.rtcEngine ?: return ERR_NOT_INITIALIZED
        return rtcEngine.setupLocalVideo(VideoCanvas(view, renderMode, 0))
    }

    override fun updateCameraConfig(config: CameraConfig): Int {
        if (this.config == null) return ERR_NOT_INITIALIZED
        cameraConfig = config
        return 0
    }

    override fun setParameters(key: String, value: String) {
        parameters[key] = value
    }

    private companion object {
        const val ERR_NOT_INITIALIZED = -1
    }
}
