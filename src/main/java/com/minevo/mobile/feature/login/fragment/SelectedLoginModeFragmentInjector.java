/*
 * Declares the injection method that Hilt_SelectedLoginModeFragment.inject calls on its component.
 */
package com.minevo.mobile.feature.login.fragment;

public interface SelectedLoginModeFragmentInjector {

  void inject(SelectedLoginModeFragment selectedLoginModeFragment);
}
