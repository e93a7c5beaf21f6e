package com.minevo.mobile;

import com.minevo.mobile.feature.MainActivityInjector;
import com.minevo.mobile.feature.debug.DebugPanelInjector;
import com.minevo.mobile.feature.login.activity.LoginModuleActivityInjector;
import com.minevo.mobile.room.RoomFrameInjector;
import com.minevo.mobile.room.theme.RoomThemeInjector;
import com.minevo.mobile.room.theme.customized.RoomThemeCustomizedInjector;
import componentinternal.GeneratedComponentHolder;
import componentmanagers.ViewComponentEntries;
import injectors.ComponentInjector;
import viewmodels.ViewModelFactoryEntries;

/**
 * Joins the activity, debug, room, view and view-model injector interfaces into one type. It adds
 * no members, so an implementer must supply every inherited method.
 */
public abstract class AppFeatureBase implements MainActivityInjector, DebugPanelInjector, LoginModuleActivityInjector, RoomFrameInjector, RoomThemeInjector, RoomThemeCustomizedInjector,
        ComponentInjector, ViewModelFactoryEntries.Entry, ViewComponentEntries.Injector, GeneratedComponentHolder {
}
