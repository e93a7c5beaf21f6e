/*
 * Carries a remaining award count and an animation URL, with no setters, so this class only reads
 * them.
 */
package com.pelridor.xchat_core.room.bean;

public class UpMicroAwardInfo {
    private int upMicAwardRemain;
    private String animationUrl;

    public String getAnimationUrl() {
        return animationUrl;
    }

    public int getUpMicAwardRemain() {
        return upMicAwardRemain;
    }

    @Override
    public String toString() {
        // Builds a short text form from both fields for logging.
        return "UpMicroAwardInfo{" +
                "upMicAwardRemain=" + upMicAwardRemain +
                "animationUrl=" + animationUrl +
                '}';
    }
}
