package com.minevo.mobile.room.lv;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.minevo.mobile.base.dialog.BaseDialogFragment;

import u1d54u2c8.u2c6_2;

/**
 * Base for RoomProfileDialog. Injection runs once per instance, from whichever onAttach overload
 * runs first.
 */
public abstract class Hilt_RoomProfileDialog extends BaseDialogFragment implements u1d54u2ca.u2bc_2 {
  private ContextWrapper contextWrapper;

  private boolean usesInjectedContext;

  private volatile u2c6_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and usesInjectedContext is false. Otherwise
    // the wrapper is built on first use.
    if (super.getContext() == null && !usesInjectedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = u2c6_2.b(super.getContext(), this);
      // This is set once, together with the wrapper. Later calls can therefore return the wrapper
      // even after super.getContext() turns null.
      usesInjectedContext = u1d54u2bd.u2bb_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager for this dialog, creating it if necessary.
   */
  public final u2c6_2 componentManager() {
    // Double-checked locking. The field is volatile, so other threads see a fully built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected u2c6_2 createComponentManager() {
    return new u2c6_2(this);
  }

  // Injects the dialog's dependencies only on the first attach.
  protected void injectOnce() {
    // The flag is set before inject runs, so a second attach never injects again. If inject
    // throws, it is not retried.
    if (!injected) {
      injected = true;
      ((RoomProfileDialogInjector) generatedComponent()).inject((RoomProfileDialog) u1d54u2ca.u2be_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return u1d54u2c6.u2bb_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(u2c6_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach, when no wrapper exists yet. Later attaches must use the same
    // Activity.
    u1d54u2ca.u2bd_2.c(wrapper == null || u2c6_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
