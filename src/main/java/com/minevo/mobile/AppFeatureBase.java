package com.minevo.mobile;

import com.minevo.mobile.feature.MainActivityInjector;
import com.minevo.mobile.feature.debug.DebugPanelInjector;
import com.minevo.mobile.feature.login.activity.LoginModuleActivityInjector;
import com.minevo.mobile.room.RoomFrameInjector;
import com.minevo.mobile.room.theme.RoomThemeInjector;
import com.minevo.mobile.room.theme.customized.RoomThemeCustomizedInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Joins the activity injectors with Hilt's activity entry points (fragment component builder and
 * view-model factory) into one type. It adds no members, so an implementer must supply every
 * inherited method.
 */
public abstract class AppFeatureBase implements MainActivityInjector, DebugPanelInjector, LoginModuleActivityInjector, RoomFrameInjector, RoomThemeInjector, RoomThemeCustomizedInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
