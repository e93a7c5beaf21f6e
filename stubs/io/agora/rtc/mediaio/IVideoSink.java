// Stand-in for Agora RTC 3.x IVideoSink (the SDK's native engine cannot load here): a custom local video renderer the engine starts and stops.
package io.agora.rtc.mediaio;

public interface IVideoSink {

    boolean onInitialize();

    boolean onStart();

    void onStop();

    void onDispose();
}
