/*
 * Adds Hilt injection to the dialog fragment: on either onAttach overload it wraps the host
 * context in a component-aware wrapper and injects the fragment through the generated component at
 * most once. The FragmentComponentManager is built lazily under a lock and backs
 * generatedComponent(), which inject() casts to LuckyPullsDialogComponent. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts so lookups and inflated views reach the
 * fragment's component, and the default ViewModel factory is replaced by the library's fragment
 * factory built around the superclass one.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.minevo.mobile.base.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LuckyPullsDialog extends BaseDialogFragment
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from a library flag when the wrapper is made; when true, getContext() keeps returning the
   * wrapper even after the fragment's own context has turned null.
   */
  private boolean contextCheckPassed;

  /**
   * Volatile so the double-checked locking in componentManager() never exposes a half-built
   * manager to another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckPassed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component managed by this. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component managed by this. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @SuppressWarnings("MissingSuperCall")
  protected void inject() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload or a re-entrant call skips the
      // injection.
      injected = true;
      ((LuckyPullsDialogComponent) generatedComponent())
          .inject((LuckyPullsDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @SuppressWarnings("MissingSuperCall")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach is accepted only when the existing wrapper points at the same activity;
    // otherwise checkState throws with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
