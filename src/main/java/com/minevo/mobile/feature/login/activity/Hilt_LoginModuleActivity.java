/*
 * Injects LoginModuleActivity's dependencies through Dagger Hilt and supplies a Hilt-aware
 * ViewModel factory. The constructor registers a context-available listener that calls inject.
 * inject casts the component from componentManager to LoginModuleActivityInjector and passes this
 * activity in, and the injected flag limits that to one call. componentManager builds the shared
 * ActivityComponentManager lazily; onCreate takes its saved-state holder, and onDestroy clears it.
 */
package com.minevo.mobile.feature.login.activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.minevo.mobile.base.activity.BaseMvpActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LoginModuleActivity<V, P extends AbstractMvpPresenter<V>> extends BaseMvpActivity<V,P> implements GeneratedComponentManagerHolder {
  /**
   * volatile together with componentManagerLock makes the double-checked locking in
   * componentManager hand every thread the same instance.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

  /**
   * Set before the inject call, so a repeated context callback or a subclass call does not inject
   * a second time.
   */
  private boolean injected = false;

  Hilt_LoginModuleActivity() {
    super();
    // Registering in the constructor puts the listener in place before the activity receives its
    // context.
    registerContextListener();
  }

  /**
   * This runs only when the Application also implements GeneratedComponentManagerHolder. Otherwise savedStateHolder stays
   * null, and onDestroy skips it.
   */
  private void initSavedStateHolder() {
    Application app = getApplication();
    if (app instanceof GeneratedComponentManagerHolder) {
      this.savedStateHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder; a valid one keeps what it already has.
      if (this.savedStateHolder.isInvalid()) {
        this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
   * Creates the component manager instance.
   * Override this method to customize the component manager implementation.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginModuleActivityInjector) generatedComponent()).inject((LoginModuleActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that the Hilt activity factory wraps.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
