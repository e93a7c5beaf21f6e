// Stand-in for the FaceUnity demo module's beauty item entity (the module is not served): a filter item's name and icon.
package com.androidx.faceunity.entity;

public class FaceunityItem {

    private final String name;
    private final int iconId;

    public FaceunityItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
