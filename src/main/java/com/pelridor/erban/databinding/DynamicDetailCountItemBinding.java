/*
 * Wraps the dynamic_detail_count_item layout, whose one identified view is the tvCommentCount
 * TextView. Static factories inflate that layout or bind to a tree already inflated from it, all
 * routed through the data binding library with DataBindingUtil's default component unless one is
 * given.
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

public abstract class DynamicDetailCountItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCommentCount;

    /**
     * Receives the TextView the subclass found; _localFieldCount tells the base how many
     * observable fields to watch.
     */
    protected DynamicDetailCountItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvCommentCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommentCount = tvCommentCount;
    }

    /**
     * root, if given, supplies layout parameters; attachToRoot decides whether the item is also
     * added to it.
     */
    @NonNull
    public static DynamicDetailCountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicDetailCountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached item view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicDetailCountItemBinding bind(@NonNull View view) {
        // Wraps an item view inflated elsewhere from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DynamicDetailCountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dynamic_detail_count_item; component may be null.
        return ViewDataBinding.<DynamicDetailCountItemBinding>inflateInternal(inflater, R.layout.dynamic_detail_count_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DynamicDetailCountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DynamicDetailCountItemBinding>inflateInternal(inflater, R.layout.dynamic_detail_count_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DynamicDetailCountItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DynamicDetailCountItemBinding)bind(component, view, R.layout.dynamic_detail_count_item);
    }
}
