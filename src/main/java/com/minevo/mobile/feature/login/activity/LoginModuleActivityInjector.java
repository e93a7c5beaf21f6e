/*
 * Declares the injection method that Hilt_LoginModuleActivity.inject calls on its component.
 */
package com.minevo.mobile.feature.login.activity;

public interface LoginModuleActivityInjector {

  void inject(LoginModuleActivity loginModuleActivity);
}
