/*
 * Base application that owns the app's Hilt component and injects the application into it during
 * creation. The component manager gets the component from a supplier, and generatedComponent reads
 * it through that manager. onCreate runs the injection before the platform onCreate, so a subclass
 * that calls super.onCreate first has its fields filled afterwards.
 */
package com.minevo.mobile;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

abstract class Hilt_XChatApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Builds the app component bound to this application through ApplicationContextModule whenever
     * the manager asks the supplier for it.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationModule(new ApplicationContextModule(Hilt_XChatApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The flag limits injection to a single run, even if this method is called again.
     */
    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((ApplicationComponent) generatedComponent()).inject(((XChatApplication) Contexts.getApplication(this)));
        }
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }
}
