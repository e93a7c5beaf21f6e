package com.minevo.mobile.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Base for helpers that drive a part of a screen from its root view. The host adds it as a
 * lifecycle observer: the owner is known from onCreate to onDestroy, and onShow runs on every
 * onStart.
 */
public class BaseDialog implements DefaultLifecycleObserver {

    private final View rootView;
    @Nullable
    private LifecycleOwner lifecycleOwner;

    public BaseDialog(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public Context getContext() {
        return rootView.getContext();
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The owner's scope, or null outside onCreate..onDestroy. */
    @Nullable
    public LifecycleCoroutineScope getLifecycleScope() {
        return lifecycleOwner == null ? null : LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
    }

    /** Called each time the owner starts, so it can run more than once. */
    public void onShow() {
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        onShow();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        lifecycleOwner = null;
    }
}
