package com.pelridor.xchat_core.bean;

/**
 * Holds an animation URL and a remaining award count. It has no setters or constructor, so the
 * class itself never assigns them.
 */
public class UpMicroAwardInfo {

    private String animationUrl;
    private int upMicAwardRemain;

    public String getAnimationUrl() {
        return animationUrl;
    }

    public int getUpMicAwardRemain() {
        return upMicAwardRemain;
    }

    @Override
    public String toString() {
        return "UpMicroAwardInfo{" +
                "upMicAwardRemain=" + upMicAwardRemain +
                "animationUrl=" + animationUrl +
                "}";
    }
}
