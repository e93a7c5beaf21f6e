// Stand-in for Agora RTC 3.x AgoraDefaultRender (the SDK's native engine cannot load here): the default local renderer, which has no frames to draw here.
package io.agora.rtc.mediaio;

public class AgoraDefaultRender implements IVideoSink {

    @Override
    public boolean onInitialize() {
        return true;
    }

    @Override
    public boolean onStart() {
        return true;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDispose() {
    }
}
