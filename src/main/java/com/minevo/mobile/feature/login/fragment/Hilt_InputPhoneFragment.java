/*
 * Injects InputPhoneFragment's dependencies through Dagger Hilt on attach and gives the fragment a
 * component-aware context. Each onAttach overload builds the wrapper context once and then calls
 * inject. The injected flag keeps injection to one pass, because the framework's onAttach(Context)
 * also calls onAttach(Activity) when there is a host activity. getContext and onGetLayoutInflater
 * hand out that context, and componentManager lazily builds the component manager that inject
 * reads.
 */
package com.minevo.mobile.feature.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.minevo.mobile.base.simple.MavericksFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InputPhoneFragment extends MavericksFragment implements GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * True when the Hilt getContext fix is disabled; getContext then keeps returning the wrapper
   * after super.getContext() becomes null.
   */
  private boolean hasHiltContext;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once together with the wrapper, so the flag from the first attach holds afterwards.
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final Object componentManagerLock = new Object();

  /**
   * Creates the component manager instance.
   * Override this method to customize the component manager implementation.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. If hasHiltContext is false, this returns null like
    // a plain fragment; if it is true, the wrapper built on attach is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload skips the call.
      injected = true;
      ((InputPhoneFragmentInjector) generatedComponent()).inject((InputPhoneFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the context from FragmentComponentManager.createContextWrapper, so views this fragment inflates use
    // it rather than the plain host context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if a different parent Activity was previously used
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
