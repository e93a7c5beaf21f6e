/*
 * Connects camera capture to the RTC engine through a face-beauty preprocessor. Both preview
 * methods follow the same steps: point the camera manager at a view, bind a surface listener that
 * sets up face beauty when the surface is created, enable the preprocessor, and install an
 * RtcVideoConsumer as the engine's video source. Only renderOwnerSurfaceView also starts capture.
 * releaseFURender reverses this by releasing the renderer, clearing the video source and stopping
 * capture. Every method shares one camera manager and one preprocessor, each fetched lazily on
 * first use.
 */
package com.pelridor.xchat_core.faceu.surface

import android.view.SurfaceView
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.faceu.framework.PreprocessorFaceUnity
import com.pelridor.xchat_core.faceu.framework.RtcVideoConsumer
import com.pelridor.xchat_core.faceu.framework.SurfaceViewListener
import com.pelridor.xchat_core.faceu.render.FURenderer
import com.pelridor.xchat_core.faceu.repo.FaceBeautySource
import com.pelridor.xchat_core.manager.CameraRenderManager
import com.pelridor.xchat_core.manager.RtcDisplayView
import com.pelridor.xchat_core.manager.RtcEngineManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.agora.capture.video.camera.CameraVideoManager

object SurfaceSource {

    private const val TAG = "SurfaceSource"
    /**
     * This comes from CameraRenderManager's singleton on first access, so every method here drives
     * that same camera manager.
     */
    internal val cameraVideoManager: CameraVideoManager by lazy {
        CameraRenderManager.getInstance().cameraVideoManager
    }

    private val preprocessor: PreprocessorFaceUnity by lazy {
        // The cast throws ClassCastException on first access if the camera manager's preprocessor
        // is not a PreprocessorFaceUnity.
        cameraVideoManager.preprocessor as PreprocessorFaceUnity
    }

    fun releaseFURender() {
        preprocessor.releaseFURender()
        RtcEngineManager.get().setVideoSource(null)
        cameraVideoManager.stopCapture()
    }

    /**
     * This builds the display view keyed by the current uid as a string, previews into its texture
     * view, wires the pipeline and starts capture, then returns the view to the caller.
     */
    fun renderOwnerSurfaceView(viewGroup: ViewGroup?): RtcDisplayView {
        //First create the display view for preview
        val rtcDisplayView = RtcEngineManager.get().addRtcDisplayView(
            null,
            0,
            true,
            CoreManager.getCore(IAuthCore::class.java).currentUid.toString(),
            false,
            viewGroup,
            null
        )

        //Set the local video preview
        cameraVideoManager.setLocalPreview(rtcDisplayView?.renderTextureView)
        preprocessor.bindSurfaceListener(object : SurfaceViewListener {
            override fun onSurfaceCreated() {
                LogUtil.d(TAG, "onSurfaceCreated")
                FaceBeautySource.initFaceBeauty()
            }

            override fun onSurfaceDestroyed() {
                //Release facebeauty resource when surfaceview was destroyed
                FURenderer.getInstance().release()
                LogUtil.d(TAG, "onSurfaceDestroyed")
            }
        });
        // Enable preprocessor after setLocalPreview
        preprocessor.setRenderEnable(true)
        // Use the processed camera frames as the RTC video source
        RtcEngineManager.get().setVideoSource(RtcVideoConsumer())
        cameraVideoManager.startCapture()
        return rtcDisplayView;
    }

    fun setLocalPreview(localVideoView: SurfaceView) {
        //Set the local video SurfaceView (preview)
        cameraVideoManager.setLocalPreview(localVideoView)
        // Unlike renderOwnerSurfaceView, this destroy callback only logs and capture is not
        // started, so the caller must call startCapture separately.
        preprocessor.bindSurfaceListener(object : SurfaceViewListener {
            override fun onSurfaceCreated() {
                LogUtil.d(TAG, "onSurfaceCreated")
                FaceBeautySource.initFaceBeauty()
            }

            override fun onSurfaceDestroyed() {
                LogUtil.d(TAG, "onSurfaceDestroyed")
            }
        });
        // Enable preprocessor after setLocalPreview
        preprocessor.setRenderEnable(true)
        // Use the processed camera frames as the RTC video source
        RtcEngineManager.get().setVideoSource(RtcVideoConsumer())
    }

    fun startCapture() {
        cameraVideoManager.startCapture()
    }

    fun stopCapture() {
        cameraVideoManager.stopCapture()
    }
}
