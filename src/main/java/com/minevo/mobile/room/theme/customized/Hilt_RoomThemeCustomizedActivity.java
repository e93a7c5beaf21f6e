/*
 * Base activity that adds Dagger Hilt injection to RoomThemeCustomizedActivity on top of
 * BaseMvpActivity. The constructor registers a context listener, so injection happens when the
 * context becomes available. The listener uses a component taken from a lazily created
 * ActivityComponentManager and cast to RoomThemeCustomizedInjector. onCreate fetches the
 * saved-state holder when the application is a GeneratedComponentManagerHolder and gives it the
 * default creation extras if it is invalid. onDestroy clears that holder. ViewModels are created
 * through Hilt's activity factory.
 */
package com.minevo.mobile.room.theme.customized;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.minevo.mobile.base.activity.BaseMvpActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RoomThemeCustomizedActivity<V, P extends AbstractMvpPresenter<V>> extends BaseMvpActivity<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Monitor used only while componentManager is first being built.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile because componentManager() reads it without holding the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Guards against repeated injection. It is flipped to true before the injector runs, so a
     * second call to injectActivity returns without doing anything.
     */
    private boolean injected = false;

    /**
     * Holder obtained in injectIfNeeded and released in onDestroy.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponent;

    Hilt_RoomThemeCustomizedActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RoomThemeCustomizedActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        Application application = getApplication();

        // retainedComponent is assigned only when the application implements GeneratedComponentManagerHolder. Otherwise it
        // stays null, and onDestroy skips the call to a().
        if (application instanceof GeneratedComponentManagerHolder) {
            retainedComponent = componentManager().getSavedStateHandleHolder();

            if (retainedComponent.isInvalid()) {
                retainedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking. The first null check avoids taking the lock once the manager
        // exists, and the second stops two racing threads from creating two managers.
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
     * Factory for the manager, protected so a subclass can supply its own. It is reached only
     * through componentManager(), at most once.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Runs the injection only once, when the context becomes available.
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            (
                    (RoomThemeCustomizedInjector) generatedComponent()
            ).injectActivity(

                    (RoomThemeCustomizedActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's activity factory for this activity.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called once the base class's onCreate has run.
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
