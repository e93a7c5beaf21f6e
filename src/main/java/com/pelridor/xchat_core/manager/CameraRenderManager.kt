/*
 * Holds one process-wide CameraVideoManager that is built lazily. getCameraVideoManager creates
 * and configures it on its first call, with FaceUnity preprocessing, 1280x720 preview at 24 fps
 * and a listener that logs camera events. switchCamera goes through that getter, so it can also
 * trigger creation.
 */
package com.pelridor.xchat_core.manager

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.faceu.framework.PreprocessorFaceUnity
import com.pelridor.xchat_framework.util.config.BasicConfig
import io.agora.capture.video.camera.CameraVideoManager
import io.agora.capture.video.camera.VideoCapture
import kotlin.LazyThreadSafetyMode

/**
 * io.agora.capture.video.camera.CameraVideoManager
 *
 */
class CameraRenderManager private constructor() {


    /**
     * 摄像头视频采集管理类
     *
     */
    private lateinit var _cameraVideoManager: CameraVideoManager

    /**
     * Builds the manager with the application context and a new PreprocessorFaceUnity, applies
     * mirror, facing, size and frame-rate settings, and only then attaches the state listener.
     */
    private fun cameraVideoManagerCreate() {
        _cameraVideoManager = CameraVideoManager.create(
            BasicConfig.INSTANCE.appContext,
            PreprocessorFaceUnity(),
            0,
            false
        )
        _cameraVideoManager.setLocalPreviewMirror(0)
        _cameraVideoManager.setLocalPreviewMirror(0)
        _cameraVideoManager.setFacing(0)
        //设置预览分辨率
        _cameraVideoManager.setPictureSize(1280, 720)
        //设置帧率
        _cameraVideoManager.setFrameRate(24)
        _cameraVideoManager.setCameraStateListener(object :
            VideoCapture.VideoCaptureStateListener {
            override fun onFirstCapturedFrame(width: Int, height: Int) {
            }

            // On a capture error, capture is stopped through CameraVideoManager.getInstance()
            // rather than through the held field.
            override fun onCameraCaptureError(error: Int, msg: String?) {
                LogUtil.d(TAG, "onCameraCaptureError: error:$error $msg")
                CameraVideoManager.getInstance().stopCapture()
            }

            override fun onCameraClosed() {
                LogUtil.d(TAG, "onCameraClosed")
            }

            override fun onCameraOpen() {
                LogUtil.d(TAG, "onCameraOpen")
            }

            override fun onSelectCameraFpsRange(
                list: MutableList<VideoCapture.FrameRateRange>?,
                frameRateRange: VideoCapture.FrameRateRange?
            ): VideoCapture.FrameRateRange? {
                return null
            }
        })
    }

    companion object {
        private const val TAG = "CameraVideoRenderManager"

        @JvmStatic
        val instance: CameraRenderManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraRenderManager()
        }
    }

    fun getCameraVideoManager(): CameraVideoManager {
        // Creation happens on the first call, and later calls return the same configured manager.
        if (!::_cameraVideoManager.isInitialized) {
            cameraVideoManagerCreate()
        }
        return _cameraVideoManager
    }

    fun switchCamera() {
        getCameraVideoManager().switchCamera()
    }
}
