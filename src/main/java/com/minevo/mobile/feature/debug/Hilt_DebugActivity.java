/*
 * Activity base that sets up dependency injection for DebugActivity. A listener registered in the
 * constructor runs injectActivity when the context becomes available. injectActivity gets the
 * component through componentManager and hands the activity to DebugPanelInjector. The component
 * manager is created lazily, once, with double-checked locking on componentLock. onCreate sets up
 * the saved-state handle holder when the application holds a component manager, and onDestroy
 * clears it.
 */
package com.minevo.mobile.feature.debug;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DebugActivity. The constructor is package-private, so subclasses must live in this
 * package.
 */
public abstract class Hilt_DebugActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * A private lock object, so no outside code can synchronise on it.
     */
    private final Object componentLock = new Object();

    /**
     * volatile so a thread reading outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Stops a second injection if the context listener fires again.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registered in the constructor so the listener is in place before the context becomes
     * available.
     */
    Hilt_DebugActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        Application application = getApplication();
        // Stays null unless the application holds the component manager; onDestroy checks for null.
        if (application instanceof GeneratedComponentManagerHolder) {
            // Reached through componentManager, so the manager is created here if it does not
            // exist yet.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check keeps later calls cheap. The check inside the lock keeps two threads
        // from each creating a manager.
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
     * Protected so a subclass can supply another manager. It runs at most once, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Runs the injection only once, when the context becomes available.
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((DebugPanelInjector) generatedComponent()).injectActivity((DebugActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built through the activity's injection
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where the context-available listener and so the injection
        // have already fired.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is cleared only when onCreate set it up.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
