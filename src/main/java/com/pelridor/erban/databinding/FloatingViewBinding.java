/*
 * Gives typed ways to get a data-binding object for the floating_view layout, either by inflating
 * the layout or by attaching to a view already inflated from it. Each overload ends in a
 * ViewDataBinding call with R.layout.floating_view and casts the result to this type. The forms
 * without a component pass DataBindingUtil's default component. The concrete behavior lives in the
 * FloatingViewBindingImpl subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FloatingViewBinding extends ViewDataBinding {
    public static FloatingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FloatingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.floating_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view comes back unattached and the caller must add it to a
     * hierarchy.
     */
    public static FloatingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatingViewBinding inflate(LayoutInflater inflater, Object component) {
        return (FloatingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.floating_view, null, false, component);
    }

    public static FloatingViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatingViewBinding bind(View view, Object component) {
        return (FloatingViewBinding)bind(component, view, R.layout.floating_view);
    }

    protected FloatingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
