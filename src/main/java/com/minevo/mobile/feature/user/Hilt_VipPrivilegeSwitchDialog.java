package com.minevo.mobile.feature.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.minevo.mobile.base.dialog.BaseDialogFragment;

import u1d54u2c8.u2c6_2;
import u1d54u2ca.u2bc_2;
import u1d54u2ca.u2bd_2;
import u1d54u2ca.u2be_2;

public abstract class Hilt_VipPrivilegeSwitchDialog extends BaseDialogFragment
        implements u2bc_2 {
    private ContextWrapper componentContextWrapper;

    private boolean contextWrapperReady;

    private volatile u2c6_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectDialog, and this flag keeps injection to a single run.
     */
    private boolean injected = false;

    protected void injectDialog() {
        if (!injected) {
            injected = true;
            ((VipPrivilegeSwitchDialogInjector) generatedComponent()).injectDialog(
                    (VipPrivilegeSwitchDialog) u2be_2.a(this));
        }
    }

    private void injectContext() {
        // The wrapper is built once; later calls reuse it.
        if (componentContextWrapper == null) {
            componentContextWrapper = u2c6_2.b(super.getContext(),
                    this);
            contextWrapperReady = u1d54u2bd.u2bb_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected u2c6_2 createComponentManager() {
        return new u2c6_2(this);
    }

    public final u2c6_2 getComponentManager() {
        // Double-checked locking: the volatile field makes a fully built manager visible to other
        // threads, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null while there is no host context and the wrapper isn't ready; otherwise
        // callers get the wrapper, not the raw context.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        injectContext();
        return componentContextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // Re-attaching must use the same activity the wrapper was built for.
        u2bd_2.c(
                wrapper == null || u2c6_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectContext();
        injectDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context so views inflated for this dialog use it.
        return inflater.cloneInContext(u2c6_2.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u1d54u2c6.u2bb_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }
}
