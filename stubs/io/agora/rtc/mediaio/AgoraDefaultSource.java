// Stand-in for Agora RTC 3.x AgoraDefaultSource (the SDK's native engine cannot load here): the camera source, which has no camera to read here.
package io.agora.rtc.mediaio;

public class AgoraDefaultSource implements IVideoSource {

    private IVideoFrameConsumer consumer;
    private boolean started;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        started = consumer != null;
        return started;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDispose() {
        consumer = null;
    }
}
