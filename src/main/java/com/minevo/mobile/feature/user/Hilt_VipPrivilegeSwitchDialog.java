/*
 * Hilt base class for VipPrivilegeSwitchDialog that supplies a component-aware Context and
 * performs member injection. On attach it wraps the host context through FragmentComponentManager
 * and then injects once through VipPrivilegeSwitchDialogInjector. getContext and the layout
 * inflater return that wrapper, so views and lookups reach the fragment's Hilt component. The
 * component manager is created lazily under a lock. The default ViewModel factory is replaced with
 * Hilt's, so injected view models can be created.
 */
package com.minevo.mobile.feature.user;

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

public abstract class Hilt_VipPrivilegeSwitchDialog extends BaseDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and returned by getContext from then on.
     */
    private ContextWrapper componentContextWrapper;

    /**
     * True only when Hilt's fragment getContext fix is disabled for this context, which lets
     * getContext keep returning the wrapper after super.getContext has become null.
     */
    private boolean contextWrapperReady;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectDialog, so this flag keeps injection to a single run.
     */
    private boolean injected = false;

    protected void injectDialog() {
        if (!injected) {
            injected = true;
            ((VipPrivilegeSwitchDialogInjector) generatedComponent()).injectDialog(
                    (VipPrivilegeSwitchDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            contextWrapperReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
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
        // Before attach super.getContext is null, so null is returned unless the fix flag kept the
        // wrapper available.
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
        // A fragment re-attached to a different activity would keep a wrapper tied to the old one,
        // so this fails fast instead.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
        // Cloning the inflater with a component wrapper lets views inflated by this dialog resolve
        // Hilt bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
