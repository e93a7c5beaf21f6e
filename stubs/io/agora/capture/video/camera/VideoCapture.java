// Stand-in for the Agora capture module's VideoCapture (the capture module is not served): the camera state callbacks and frame rate ranges.
package io.agora.capture.video.camera;

import java.util.List;

public abstract class VideoCapture {

    public static class FrameRateRange {
        public int min;
        public int max;

        public FrameRateRange(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }

    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraOpen();

        void onCameraClosed();

        FrameRateRange onSelectCameraFpsRange(List<FrameRateRange> supported, FrameRateRange desired);
    }
}
