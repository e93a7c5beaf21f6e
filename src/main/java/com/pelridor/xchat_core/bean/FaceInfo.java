package com.pelridor.xchat_core.bean;

import java.io.File;

/**
 * One animated face: the frames of its animation, of its result and of its icon, all pictures
 * named after the face under its resource folder.
 */
public class FaceInfo {

    private int id;
    private String cnName;
    private String imageName;
    private String resourcePath;
    private int iconImageIndex;
    private int animationIndexStart;
    private int animationIndexEnd;
    private int animationDuration;
    private int repeatCount;
    private int resultCount;
    private int resultDuration;
    private int displayType;
    private boolean nobleFace;

    public int getId() {
        return id;
    }

    public String getCNName() {
        return cnName;
    }

    public int getIconImageIndex() {
        return iconImageIndex;
    }

    public int getAnimationIndexStart() {
        return animationIndexStart;
    }

    public int getAnimationIndexEnd() {
        return animationIndexEnd;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public int getResultDuration() {
        return resultDuration;
    }

    public int getDisplayType() {
        return displayType;
    }

    public boolean isNobleFace() {
        return nobleFace;
    }

    /** The picture of frame index, e.g. "<resourcePath>/<imageName>_3.png". */
    public String getFacePath(int index) {
        return resourcePath + File.separator + imageName + "_" + index + ".png";
    }
}
