/*
 * Bundles an Agora video canvas with a string user id and two boolean flags, all stored and read
 * through plain accessors without checks. The flags start false until their setters are called.
 */
package com.pelridor.xchat_core.manager;

public class VideoDisplayCanvas {
    /**
     * Null until setAgoraVideoCanvas is called, and the getter returns it unchanged.
     */
    private io.agora.rtc.video.VideoCanvas agoraVideoCanvas;
    private String userId;
    private boolean isCdn;
    private boolean isSetupRemoteVideo;

    public io.agora.rtc.video.VideoCanvas getAgoraVideoCanvas() {
        return agoraVideoCanvas;
    }

    public String getUserId() {
        return userId;
    }


    public void setAgoraVideoCanvas(io.agora.rtc.video.VideoCanvas agoraVideoCanvas) {
        this.agoraVideoCanvas = agoraVideoCanvas;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        // Prints all four fields, with the user id in single quotes; a null canvas or id appears
        // as the text "null".
        return "VideoDisplayCanvas{" +
                "agoraVideoCanvas=" + agoraVideoCanvas +
                ", userId='" + userId + '\'' +
                ", isCdn=" + isCdn +
                ", isSetupRemoteVideo=" + isSetupRemoteVideo +
                '}';
    }

    public boolean isCdn() {
        return isCdn;
    }

    public void setCdn(boolean cdn) {
        isCdn = cdn;
    }

    public boolean isSetupRemoteVideo() {
        return isSetupRemoteVideo;
    }

    public void setSetupRemoteVideo(boolean setupRemoteVideo) {
        isSetupRemoteVideo = setupRemoteVideo;
    }
}
