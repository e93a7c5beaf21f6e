package com.minevo.mobile;

import android.app.Application;

import componentinternal.ActivityContexts;
import componentinternal.ComponentManagerOwner;
import componentmanagers.ActivityComponentManager;
import componentmanagers.ComponentProvider;
import componentmodules.ApplicationModule;

/**
 * Holds the app component and injects the application into itself once, before the subclass's
 * onCreate body runs.
 */
abstract class Hilt_XChatApplication extends Application implements ComponentManagerOwner {
    /**
     * The provider builds the component with this application passed to ApplicationModule.
     */
    private final ActivityComponentManager componentManager = new ActivityComponentManager(new ComponentProvider() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationModule(new ApplicationModule(Hilt_XChatApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void hiltInternalInject() {
        // The flag keeps injection to one run even if this method is called again.
        if (!injected) {
            injected = true;
            ((ApplicationComponent) generatedComponent()).inject(((XChatApplication) ActivityContexts.unwrap(this)));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate(), so injected fields are set once the subclass
        // continues.
        hiltInternalInject();
        super.onCreate();
    }
}
