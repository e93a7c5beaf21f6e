/*
 * Base activity that adds Dagger Hilt injection to RoomThemeActivity on top of BaseMvpActivity.
 * The constructor registers a context listener, so injection runs once the activity's context
 * becomes available. Injection goes through the lazily built ActivityComponentManager, whose
 * component is cast to RoomThemeInjector. onCreate links the saved-state holder when the
 * application is a component holder, and onDestroy clears it. The default ViewModel factory is
 * replaced with Hilt's activity factory.
 */
package com.minevo.mobile.room.theme;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.minevo.mobile.base.activity.BaseMvpActivity;

public abstract class Hilt_RoomThemeActivity<V, P extends AbstractMvpPresenter<V>> extends BaseMvpActivity<V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Lock object used only to guard the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked read in componentManager() sees a fully built manager that
     * another thread assigned.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Set before the injector is called, so a second call to injectActivity on the same instance
     * does nothing.
     */
    private boolean injected = false;

    /**
     * Assigned in injectIfNeeded and cleared in onDestroy.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponent;

    Hilt_RoomThemeActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RoomThemeActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        Application application = getApplication();

        // retainedComponent stays null unless the application implements GeneratedComponentManagerHolder, which is why
        // onDestroy checks for null.
        if (application instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
            retainedComponent = componentManager().getSavedStateHandleHolder();

            if (retainedComponent.isInvalid()) {
                retainedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock after the first creation, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager. componentManager() calls it at most once per instance.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Runs the injection only once, when the context becomes available.
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            (
                    (RoomThemeInjector) generatedComponent()
            ).injectActivity(

                                (RoomThemeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory, so ViewModel creation goes
        // through the Hilt-aware factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has completed the base activity's setup.
        injectIfNeeded();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponent != null) {
            retainedComponent.clear();
        }
    }
}
