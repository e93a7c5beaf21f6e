/*
 * Provides inflate and bind entry points for the layout_ait_msg layout. The binding declares no
 * view fields, so callers reach the inflated view through getRoot(). The overloads without a
 * component supply the library default and forward to the deprecated overloads, which pass the
 * layout resource id to ViewDataBinding to get the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutAitMsgBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, because this binding has no views of its own to store.
     */
    protected LayoutAitMsgBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutAitMsgBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup root,
                                              final boolean attachToRoot) {
        // Supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAitMsgBinding inflate(@NonNull final LayoutInflater inflater) {
        // Forwards with the default component, which leads to inflation without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAitMsgBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAitMsgBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup root,
                                              final boolean attachToRoot,
                                              @Nullable final Object component) {
        // Inflates by resource id. With attachToRoot true, the result is also added to root.
        return ViewDataBinding.<LayoutAitMsgBinding>inflateInternal(inflater, R.layout.layout_ait_msg, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutAitMsgBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final Object component) {
        // The view is returned unattached, and parent-dependent layout params are not resolved.
        return ViewDataBinding.<LayoutAitMsgBinding>inflateInternal(inflater, R.layout.layout_ait_msg, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutAitMsgBinding bind(@NonNull final View view,
                                           @Nullable final Object component) {
        // The cast works only when the view came from this layout, because the layout id picks the
        // returned class.
        return (LayoutAitMsgBinding) bind(component, view, R.layout.layout_ait_msg);
    }
}
