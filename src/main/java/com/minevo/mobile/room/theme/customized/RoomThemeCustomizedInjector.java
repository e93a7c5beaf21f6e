/*
 * Contract for injecting a RoomThemeCustomizedActivity. The base activity casts its component to
 * this type before it calls injectActivity.
 */
package com.minevo.mobile.room.theme.customized;

public interface RoomThemeCustomizedInjector {
    void injectActivity(RoomThemeCustomizedActivity activity);
}
