/*
 * Maps the camera facing to an int code and back.
 */
package com.pelridor.xchat_core.bean;

public enum CameraFacing {
    BACK(0), FRONT(1);

    private int value;

    CameraFacing(int value){
        this.value = value;
    }

    /**
     * Only 0 gives BACK; every other value, such as 1, 2 or -1, gives FRONT.
     */
    public static CameraFacing getCameraFacing(int value) {
        if (value == 0) {
            return BACK;
        } else {
            return FRONT;
        }
    }

    public int value() {
        return value;
    }
}
