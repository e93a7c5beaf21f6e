// Stand-in for the FaceUnity demo module's filter entity (the module is not served): a filter's name, icon and level.
package com.androidx.faceunity.entity;

public class FaceunityFilterConfig {

    private final String name;
    private final int iconId;
    private final float level;

    public FaceunityFilterConfig(String name, int iconId, float level) {
        this.name = name;
        this.iconId = iconId;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    public float getLevel() {
        return level;
    }
}
