package com.minevo.mobile;

import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyPullsDialogComponent;
import com.minevo.mobile.feature.login.fragment.InputPhoneFragmentInjector;
import com.minevo.mobile.feature.login.fragment.SelectedLoginModeFragmentInjector;
import com.minevo.mobile.feature.user.VipPrivilegeSwitchDialogInjector;
import com.minevo.mobile.room.lv.RoomProfileDialogInjector;
import componentinternal.GeneratedComponentHolder;
import injectors.ProviderInjector;
import viewmodels.ViewModelFactoryEntries;

/**
 * Joins the dialog and fragment injectors with provider injection and the view-model registry. It
 * adds no members, so subclasses implement each inherited method.
 */
public abstract class HomeFragmentBase implements LuckyPullsDialogComponent, InputPhoneFragmentInjector,
        SelectedLoginModeFragmentInjector, VipPrivilegeSwitchDialogInjector, RoomProfileDialogInjector,
        ProviderInjector, ViewModelFactoryEntries.Registry, GeneratedComponentHolder {
}
