/*
 * Holds typed references to the icon and name views of the item_black_list layout, and offers
 * static factories that create them. Each inflate or bind overload without a component argument
 * reads DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload passes the layout resource to ViewDataBinding. The two inflate paths differ
 * only in parent handling: one uses the caller's parent and attach flag, the other always uses no
 * parent and attachToRoot false.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemBlackListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView nameTextView;

    /**
     * Receives views a subclass has already located; _localFieldCount tells the base class how
     * many observable fields it must track for change notifications.
     */
    protected ItemBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImageView, TextView nameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The given parent supplies layout params for the root and, when attachToRoot is true,
        // also receives the new view as a child.
        return ViewDataBinding.<ItemBlackListBinding>inflateInternal(inflater, R.layout.item_black_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, layout params declared on the root element are not resolved against any
        // container, and the view stays detached.
        return ViewDataBinding.<ItemBlackListBinding>inflateInternal(inflater, R.layout.item_black_list, null, false, component);
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlackListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_black_list layout, because this resource id selects
        // which binding class is built for it.
        return (ItemBlackListBinding)bind(component, view, R.layout.item_black_list);
    }
}
