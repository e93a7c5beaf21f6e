package com.minevo.mobile;

import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyPullsDialogComponent;
import com.minevo.mobile.feature.login.fragment.InputPhoneFragmentInjector;
import com.minevo.mobile.feature.login.fragment.SelectedLoginModeFragmentInjector;
import com.minevo.mobile.feature.user.VipPrivilegeSwitchDialogInjector;
import com.minevo.mobile.room.lv.RoomProfileDialogInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Joins the dialog and fragment injectors with Hilt's fragment entry point for the view-model
 * factory. It adds no members, so subclasses implement each inherited method.
 */
public abstract class HomeFragmentBase implements LuckyPullsDialogComponent, InputPhoneFragmentInjector,
        SelectedLoginModeFragmentInjector, VipPrivilegeSwitchDialogInjector, RoomProfileDialogInjector,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
