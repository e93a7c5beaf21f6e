/*
 * Gives typed access to the views of the common activity layout: a close icon, a go-back icon, and
 * a FrameLayout container named semicircleWeb. Instances come from the inflate overloads or from
 * bind on an inflated view. The overloads without a component pass the library default to the
 * deprecated overloads, which give the layout resource id to ViewDataBinding. All three view
 * fields are final and set once when the subclass constructs the binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutActiveCommonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivGoBack;
    @NonNull
    public final FrameLayout semicircleWeb;

    /**
     * Stores views that the subclass has already looked up. The local field count goes to
     * ViewDataBinding unchanged.
     */
    protected LayoutActiveCommonBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView ivClose, final ImageView ivGoBack, final FrameLayout semicircleWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivGoBack = ivGoBack;
        this.semicircleWeb = semicircleWeb;
    }

    @NonNull
    public static LayoutActiveCommonBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot) {
        // Uses the default binding component on the caller's behalf.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActiveCommonBinding inflate(@NonNull final LayoutInflater inflater) {
        // Forwards with the default component and ends in the overload that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActiveCommonBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutActiveCommonBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot,
                                                    @Nullable final Object component) {
        // Inflates by layout resource id. With attachToRoot true, the new view is also added to
        // root.
        return ViewDataBinding.<LayoutActiveCommonBinding>inflateInternal(inflater, R.layout.layout_active_common, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutActiveCommonBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final Object component) {
        // Returns a detached view, and XML layout params that depend on a parent are not resolved.
        return ViewDataBinding.<LayoutActiveCommonBinding>inflateInternal(inflater, R.layout.layout_active_common, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutActiveCommonBinding bind(@NonNull final View view,
                                                 @Nullable final Object component) {
        // Valid only for a view inflated from this layout, because the layout id determines the
        // class that the cast relies on.
        return (LayoutActiveCommonBinding) bind(component, view, R.layout.layout_active_common);
    }
}
