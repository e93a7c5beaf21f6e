// Stand-in for the Agora capture framework's IPreprocessor (the capture module is not served): the frame processor a CameraVideoManager is created with.
package io.agora.capture.framework.modules.processors;

public interface IPreprocessor {

    void initPreprocessor();
}
