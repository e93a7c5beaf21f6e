/*
 * Declares the typed holder for the gift list layout, whose only exposed view is an
 * EpoxyRecyclerView. Static inflate and bind methods return an instance for that layout. The
 * shorter overloads fill in the default component and defer to the component-taking ones, which
 * pass the fixed layout resource to the base class.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.minevo.mobile.R;

public abstract class FragmentGiftListBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Only subclasses call this; it stores the single recycler view reference once.
     */
    protected FragmentGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGiftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // Inflates the gift list layout; root receives the view as a child only when attachToRoot
        // is true, and otherwise only supplies layout parameters.
        return ViewDataBinding.<FragmentGiftListBinding>inflateInternal(inflater, R.layout.fragment_gift_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Parentless inflation drops the root's layout attributes; use the root-taking overload if
        // they matter.
        return ViewDataBinding.<FragmentGiftListBinding>inflateInternal(inflater, R.layout.fragment_gift_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGiftListBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // Narrows the base result to this type for a view already inflated from the gift list
        // layout.
        return (FragmentGiftListBinding)bind(component, view, R.layout.fragment_gift_list);
    }
}
