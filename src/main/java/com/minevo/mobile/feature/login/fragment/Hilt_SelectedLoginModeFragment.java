package com.minevo.mobile.feature.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.minevo.mobile.base.simple.MavericksFragment;

import u1d54u2ca.u2bc_2;
import u1d54u2ca.u2be_2;

/**
 * Base class for SelectedLoginModeFragment. Injection happens on the first onAttach, and
 * getContext returns a wrapper instead of the host context.
 */
public abstract class Hilt_SelectedLoginModeFragment extends MavericksFragment implements u2bc_2 {
  private volatile u1d54u2c8.u2c6_2 componentManager;

  private ContextWrapper componentContext;

  private boolean hasHiltContext;

  /**
   * The wrapper is built once and kept even if super.getContext() later changes.
   */
  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = u1d54u2c8.u2c6_2.b(super.getContext(), this);
      hasHiltContext = u1d54u2bd.u2bb_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking: createComponentManager runs at most once, even with concurrent
   * callers.
   */
  public final u1d54u2c8.u2c6_2 getComponentManager() {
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
  protected u1d54u2c8.u2c6_2 createComponentManager() {
    return new u1d54u2c8.u2c6_2(this);
  }

  /**
   * Returns null while detached unless hasHiltContext was set earlier. Otherwise it returns the
   * wrapper, never the raw host context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  private boolean injected = false;

  /**
   * Guarded by the flag because both onAttach overloads reach it on one attach.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectedLoginModeFragmentInjector) generatedComponent()).inject((SelectedLoginModeFragment) u2be_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return u1d54u2c6.u2bb_2.b(this, super.getDefaultViewModelProviderFactory());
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
    // Views inflated by this fragment get the context from u2c6_2.c, not the plain host context.
    return inflater.cloneInContext(u1d54u2c8.u2c6_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if a different parent Activity was previously used
    u1d54u2ca.u2bd_2.c(componentContext == null || u1d54u2c8.u2c6_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
