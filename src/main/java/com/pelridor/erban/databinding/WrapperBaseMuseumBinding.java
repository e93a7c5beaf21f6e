/*
 * Declares the binding type for the wrapper_base_museum layout, which exposes a single
 * RecyclerView. Its static bind and inflate entry points resolve a component, call a
 * ViewDataBinding helper for R.layout.wrapper_base_museum, and cast the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class WrapperBaseMuseumBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes 0 for _localFieldCount and the RecyclerView from its slot 1.
     */
    protected WrapperBaseMuseumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static WrapperBaseMuseumBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WrapperBaseMuseumBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated wrapper_base_museum layout.
        return (WrapperBaseMuseumBinding)bind(component, view, R.layout.wrapper_base_museum);
    }

    @NonNull
    public static WrapperBaseMuseumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WrapperBaseMuseumBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the top element are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WrapperBaseMuseumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WrapperBaseMuseumBinding)inflateInternal(inflater, R.layout.wrapper_base_museum, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WrapperBaseMuseumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the one-argument inflate, with an explicit component.
        return (WrapperBaseMuseumBinding)inflateInternal(inflater, R.layout.wrapper_base_museum, null, false, component);
    }
}
