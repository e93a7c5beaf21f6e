/*
 * Declares a binding for the common divider layout that exposes no view fields. Only the static
 * factories are offered, to inflate the layout or bind an existing view of it. Overloads without a
 * component fill in DataBindingUtil's default and forward to the deprecated forms. Those pass the
 * layout id to ViewDataBinding, which selects the concrete class. The root view remains reachable
 * through the ViewDataBinding base.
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

public abstract class LayoutCommonDividerBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout binds no child views.
     */
    protected LayoutCommonDividerBinding(Object component, View view, int mLocalFieldCount) {
        super(component, view, mLocalFieldCount);
    }

    /**
     * Wraps an existing divider view using the default component.
     */
    public static LayoutCommonDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, viewGroup only provides layout parameters and the caller attaches
     * the divider.
     */
    public static LayoutCommonDividerBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonDividerBinding bind(@NonNull View paramView, Object component) {
        // The layout id resolves the concrete binding class for the view.
        return (LayoutCommonDividerBinding) bind(component, paramView, R.layout.layout_common_divider);
    }

    @Deprecated
    public static LayoutCommonDividerBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_common_divider, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates without parent or attachment, through the overload below.
     */
    public static LayoutCommonDividerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonDividerBinding inflate(@NonNull LayoutInflater paramLayoutInflater, Object component) {
        return (LayoutCommonDividerBinding) ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_common_divider,
                null, false, component);
    }
}
