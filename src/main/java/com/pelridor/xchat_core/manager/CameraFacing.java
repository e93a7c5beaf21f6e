/*
 * Camera direction, with the integer code each value maps to.
 */
package com.pelridor.xchat_core.manager;

public enum CameraFacing {
    BACK(0),
    FRONT(1);

    private int value;

    CameraFacing(int value) {
        this.value = value;
    }

    /**
     * Only 0 maps to BACK; any other code, such as 5, gives FRONT.
     */
    public static CameraFacing getCameraFacing(int p) {
        if (p == 0) {
            return BACK;
        } else {
            return FRONT;
        }
    }

    public int value() {
        return value;
    }


}
