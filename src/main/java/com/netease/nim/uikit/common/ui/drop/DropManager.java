package com.netease.nim.uikit.common.ui.drop;

/**
 * Owner of the drag-to-clear unread badges of the recent contact list. The list calls destroy
 * when it goes away; no badge drag outlives it.
 */
public class DropManager {

    private static final DropManager INSTANCE = new DropManager();

    private DropManager() {
    }

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void destroy() {
    }
}
