package com.minevo.mobile.room.theme.customized;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.minevo.mobile.base.activity.BaseMvpActivity;

import u1d54u2ca.u2bc_2;

/**
 * Base for RoomThemeCustomizedActivity. The constructor is package-private, so subclasses must
 * live in this package.
 */
public abstract class Hilt_RoomThemeCustomizedActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends BaseMvpActivity<V, P> implements u2bc_2 {
    private final Object componentLock = new Object();

    private volatile u1d54u2c8.u2bb_2 componentManager;

    private boolean injected = false;

    private u1d54u2c8.u2c8_2 retainedComponent;

    /**
     * Registered in the constructor so the listener exists before the context becomes available.
     */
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

        // retainedComponent is assigned only when the application implements u2bc_2. Otherwise it
        // stays null, and onDestroy skips the call to a().
        if (application instanceof u2bc_2) {
            retainedComponent = getComponentManager().b();

            if (retainedComponent.b()) {
                retainedComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final u1d54u2c8.u2bb_2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets later reads skip the lock, and the
            // inner check keeps two racing threads from both creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected u1d54u2c8.u2bb_2 createComponentManager() {
        return new u1d54u2c8.u2bb_2(this);
    }

    // Runs the injection only once, when the context becomes available.
    protected void injectActivity() {
        // The flag makes a repeated context callback a no-op. The cast throws ClassCastException
        // if generatedComponent does not return a RoomThemeCustomizedInjector.
        if (!injected) {
            injected = true;
            (
                    (RoomThemeCustomizedInjector) generatedComponent()
            ).injectActivity(

                    (RoomThemeCustomizedActivity) u1d54u2ca.u2be_2.a(this)
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u1d54u2c6.u2bb_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponent != null) {
            retainedComponent.a();
        }
    }
}
