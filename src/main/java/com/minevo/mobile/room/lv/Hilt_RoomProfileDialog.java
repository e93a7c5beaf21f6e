/*
 * Adds Hilt injection to an abstract dialog fragment whose injector call casts it to
 * RoomProfileDialog. Each onAttach wraps the host context once and then injects once through a
 * component that FragmentComponentManager creates lazily. getContext, the layout inflater and the
 * default view-model factory all go through Hilt, so code under the dialog resolves dependencies
 * from this fragment's component.
 */
package com.minevo.mobile.room.lv;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.minevo.mobile.base.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_RoomProfileDialog extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or the first getContext call with a live host, and reused
   * after that.
   */
  private ContextWrapper contextWrapper;

  /**
   * True when Hilt's getContext fix is disabled. In that case getContext keeps returning the
   * wrapper even after the host context becomes null, as happens after detach.
   */
  private boolean usesInjectedContext;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully published instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !usesInjectedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager for this dialog, creating it if necessary.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only a caller that finds it null takes the lock, and at most one
    // manager is ever created.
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the dialog's dependencies only on the first attach.
  protected void injectOnce() {
    // onAttach can run through both overloads or run again on re-attach, and this flag limits
    // injection to a single run.
    if (!injected) {
      injected = true;
      ((RoomProfileDialogInjector) generatedComponent()).inject((RoomProfileDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt wrapper so that views it inflates get a context that can
    // reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if a fragment is re-attached to a different activity while it
    // still holds a wrapper for the old one.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
