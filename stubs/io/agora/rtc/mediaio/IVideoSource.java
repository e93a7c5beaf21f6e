// Stand-in for Agora RTC 3.x IVideoSource (the SDK's native engine cannot load here): a custom video source the engine starts and stops.
package io.agora.rtc.mediaio;

public interface IVideoSource {

    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();
}
