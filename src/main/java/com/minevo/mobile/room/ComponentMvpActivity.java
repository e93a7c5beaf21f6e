/*
 * Supplies Dagger Hilt injection for an activity: an instance initializer registers a listener
 * that injects as soon as a context is available, before onCreate runs. The component manager is
 * created lazily and shared, and the injector it yields injects the activity once. The saved-state
 * handle holder is set up after onCreate and cleared on destroy. The inject path casts this to
 * RoomFrameActivity, so only that subclass can use it.
 */
package com.minevo.mobile.room;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.minevo.mobile.base.activity.BaseMvpActivity;

abstract class ComponentMvpActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends BaseMvpActivity<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * volatile so the double-checked creation in componentManager() publishes a fully built object
     * to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHelper;

    private final Object componentLock = new Object();

    /**
     * Guards inject() so repeated context callbacks inject only once.
     */
    private boolean injected = false;
    {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHelper() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
            savedStateHelper = componentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given the activity's default ViewModel
            // creation extras.
            if (savedStateHelper.isInvalid()) {
                savedStateHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component returned must implement RoomFrameInjector or this cast fails.
            RoomFrameInjector injector = (RoomFrameInjector) generatedComponent();
            RoomFrameActivity activity = (RoomFrameActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        // Wraps the base factory so ViewModels can be created through the injected component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved-state setup happens after the base onCreate, and only when the application holds a
        // component.
        initSavedStateHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHelper != null) {
            savedStateHelper.clear();
        }
    }
}
