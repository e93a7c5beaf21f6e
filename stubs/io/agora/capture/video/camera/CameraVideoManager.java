// Stand-in for the Agora capture module's CameraVideoManager (the capture module is not served): a camera with no device behind it that opens and closes on request and reports through the state listener.
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.View;

import io.agora.capture.framework.modules.processors.IPreprocessor;

import java.util.Collections;

public class CameraVideoManager {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private static CameraVideoManager instance;

    private final IPreprocessor preprocessor;
    private VideoCapture.VideoCaptureStateListener listener;
    private View localPreview;
    private int facing = FACING_FRONT;
    private int mirrorMode;
    private int width = 1280;
    private int height = 720;
    private int frameRate = 24;
    private boolean capturing;
    private boolean preprocessorReady;

    private CameraVideoManager(IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    /**
     * context and dumpFrames go unused here, as no camera is opened and no frame is written.
     */
    public static synchronized CameraVideoManager create(Context context, IPreprocessor preprocessor, int facing,
            boolean dumpFrames) {
        if (instance == null) {
            instance = new CameraVideoManager(preprocessor);
            instance.facing = facing;
        }
        return instance;
    }

    public static synchronized CameraVideoManager getInstance() {
        return instance;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.listener = listener;
    }

    public void setLocalPreviewMirror(int mode) {
        mirrorMode = mode;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setLocalPreview(View view) {
        localPreview = view;
    }

    public synchronized void startCapture() {
        if (capturing) {
            return;
        }
        if (preprocessor != null && !preprocessorReady) {
            preprocessor.initPreprocessor();
            preprocessorReady = true;
        }
        capturing = true;
        // No camera opens and no frame is drawn into the preview: the listener hears the frame
        // rate range and onCameraOpen straight away on the calling thread, and
        // onFirstCapturedFrame never comes.
        if (listener != null) {
            VideoCapture.FrameRateRange desired = new VideoCapture.FrameRateRange(frameRate, frameRate);
            listener.onSelectCameraFpsRange(Collections.singletonList(desired), desired);
            listener.onCameraOpen();
        }
    }

    public synchronized void stopCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        if (listener != null) {
            listener.onCameraClosed();
        }
    }

    public synchronized void switchCamera() {
        facing = facing == FACING_FRONT ? FACING_BACK : FACING_FRONT;
        if (capturing) {
            stopCapture();
            startCapture();
        }
    }
}
