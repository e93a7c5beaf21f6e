/*
 * Immutable pair of int positions sent as extra router parameters, with named constants for the
 * values they may hold.
 */
package com.pelridor.xchat_core.bean;

public class MainRouterExtraInfo extends BaseRouterExtraParamsInfo {

    public static final int POSITION_DEFAULT = -1;

    public static final int BLIND = 0;
    public static final int BLIND_FRIEND = 1;
    public static final int BLIND_LIVE = 2;

    /**
     * These values reuse numbers from the group above. BLIND_VIDEO and BLIND are both 0, and
     * DYNAMIC and BLIND_LIVE are both 2, so an int on its own does not show which constant set it.
     */
    public static final int BLIND_VIDEO = 0;
    public static final int DYNAMIC = 2;
    public static final int MESSAGE = 3;
    public static final int MINE = 4;




    private int itemPosition;
    private int position;

    public MainRouterExtraInfo(int itemPosition, int position) {
        this.itemPosition = itemPosition;
        this.position = position;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getPosition() {
        return position;
    }
}
