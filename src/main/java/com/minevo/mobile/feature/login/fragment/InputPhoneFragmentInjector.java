/*
 * Declares the injection method that Hilt_InputPhoneFragment.inject calls on its component.
 */
package com.minevo.mobile.feature.login.fragment;

public interface InputPhoneFragmentInjector {

  void inject(InputPhoneFragment inputPhoneFragment);
}
