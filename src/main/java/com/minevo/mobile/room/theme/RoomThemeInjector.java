/*
 * Contract for injecting a RoomThemeActivity. The base activity casts its generated component to
 * this type and calls injectActivity on it.
 */
package com.minevo.mobile.room.theme;

public interface RoomThemeInjector {
    void injectActivity(RoomThemeActivity activity);
}
