/*
 * Prepares local camera rendering and switches local publishing on and off through the RTC engine
 * wrappers. Both rendering functions call initFaceBeauty before binding a view with
 * setupLocalVideo in hidden render mode. renderOwnerSurfaceView builds and returns a display view,
 * while setLocalPreview draws into a caller-supplied SurfaceView and starts the preview itself.
 */
package com.pelridor.xchat_core.components.faceu.surface

import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup

import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.faceu.repo.FaceBeautySource
import com.pelridor.xchat_core.rtc.AgoraRtcEngine
import com.pelridor.xchat_core.rtc.RtcDisplayView
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.pelridor.xchat_framework.coremanager.CoreManager

import io.agora.rtc2.Constants
import io.agora.rtc2.video.VideoEncoderConfiguration

 object SurfaceSource {

    /**
     * 显示扬声者视图
     */
    fun renderOwnerSurfaceView(viewGroup: ViewGroup?): RtcDisplayView {
        with(FaceBeautySource) {
            initFaceBeauty()
            // The display is tagged with the current user's uid as a string, and a null viewGroup
            // passes null for both the context and the parent.
            val rtcDisplayView = RtcEngineManager.get().addRtcDisplayView(viewGroup?.context, 0,
                true,
                CoreManager.getCore(IAuthCore::class.java).currentUid.toString(), false, viewGroup,
                null
            )
            // The view is bound only when the display view has a texture view; otherwise it is
            // returned unbound.
            rtcDisplayView.renderTextureView?.let { setupLocalVideo(it, Constants.RENDER_MODE_HIDDEN) }
            return rtcDisplayView
        }
    }

    /**
     * 启动预览
     */
    fun setLocalPreview(localVideoView: SurfaceView) {
        val configuration = VideoEncoderConfiguration(
            VideoEncoderConfiguration.VideoDimensions(
                720, 1280
            ),
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        )
        // Encoder settings of 720x1280, 15 fps and fixed portrait are applied before the preview
        // starts.
        AgoraRtcEngine.get().rtcEngine.setVideoEncoderConfiguration(configuration)
        with(FaceBeautySource) {
            initFaceBeauty()
            setupLocalVideo(localVideoView, Constants.RENDER_MODE_HIDDEN)
        }
        AgoraRtcEngine.get().startPreview()
    }

    /**
     * 打开视频流
     */
    fun startCapture() {
        RtcEngineManager.get().muteLocalVideoStream(false)
        RtcEngineManager.get().muteLocalAudioStream(false)
    }

    /**
     * 停止视频流
     */
    fun stopCapture() {
        // Mutes video and audio together, mirroring startCapture.
        RtcEngineManager.get().muteLocalVideoStream(true)
        RtcEngineManager.get().muteLocalAudioStream(true)
    }
}
