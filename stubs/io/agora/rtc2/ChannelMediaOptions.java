// Stand-in for Agora RTC 4.x ChannelMediaOptions (the SDK's native engine cannot load here): the media options of a channel join.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeVideo;
    public Boolean publishCameraTrack;
}
