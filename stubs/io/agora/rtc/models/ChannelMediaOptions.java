// Stand-in for Agora RTC 3.x ChannelMediaOptions (the SDK's native engine cannot load here): the media options of a channel join.
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
    public boolean publishLocalAudio = true;
    public boolean publishLocalVideo = true;
}
