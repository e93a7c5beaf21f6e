/*
 * Declares the typed holder for the group list section header layout, exposing a plain divider
 * view and a title text view as public final fields. Static inflate and bind methods return an
 * instance for this layout. The overloads without a component argument supply the library default
 * and delegate to the component-taking forms, which hand the layout resource to the base class.
 * The concrete subclass looks up both views and fills the fields.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentGroupListItemClassificationBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as visibility are reachable without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only subclasses call this; both references are final.
     */
    protected FragmentGroupListItemClassificationBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, View divider,
                                                         TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentGroupListItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @NonNull ViewGroup root,
                                                                     boolean attachToRoot) {
        // Fills in the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupListItemClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupListItemClassificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupListItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @NonNull ViewGroup root,
                                                                     boolean attachToRoot,
                                                                     @Nullable Object component) {
        // Adds the inflated header to root only when attachToRoot is true; root supplies layout
        // parameters either way.
        return ViewDataBinding.<FragmentGroupListItemClassificationBinding>inflateInternal(inflater, R.layout.fragment_group_list_item_classification, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGroupListItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // With no parent, the header's root layout attributes are discarded.
        return ViewDataBinding.<FragmentGroupListItemClassificationBinding>inflateInternal(inflater, R.layout.fragment_group_list_item_classification, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGroupListItemClassificationBinding bind(@NonNull View view,
                                                                  @Nullable Object component) {
        // Narrows the base result to this type for a view inflated from the section header layout.
        return (FragmentGroupListItemClassificationBinding)bind(component, view, R.layout.fragment_group_list_item_classification);
    }
}
