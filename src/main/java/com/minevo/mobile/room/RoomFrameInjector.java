/*
 * Injection entry point that ComponentMvpActivity casts its component to for RoomFrameActivity.
 */
package com.minevo.mobile.room;

public interface RoomFrameInjector {

    void inject(RoomFrameActivity activity);
}
