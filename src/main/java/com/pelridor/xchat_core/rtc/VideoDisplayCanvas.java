/*
 * Carries an Agora VideoCanvas together with a string user id so both travel as one value from
 * createVideoDisplayCanvas into setupRemoteVideo; both start null until set.
 */
package com.pelridor.xchat_core.rtc;

import io.agora.rtc2.video.VideoCanvas;

public class VideoDisplayCanvas {
    private VideoCanvas agoraVideoCanvas;
    private String userId;

    public VideoCanvas getAgoraVideoCanvas() {
        return this.agoraVideoCanvas;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAgoraVideoCanvas(VideoCanvas videoCanvas) {
        this.agoraVideoCanvas = videoCanvas;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
