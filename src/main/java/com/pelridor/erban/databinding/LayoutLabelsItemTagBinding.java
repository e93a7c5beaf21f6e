/*
 * Supplies the binding type for the label tag item layout, which exposes no child views and only
 * the root through ViewDataBinding. The static inflate and bind methods hand
 * layout_labels_item_tag to ViewDataBinding and cast the result. The short overloads fill in
 * DataBindingUtil's default component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutLabelsItemTagBinding extends ViewDataBinding {

    /**
     * No view fields are declared, so only the shared arguments go up to ViewDataBinding.
     */
    protected LayoutLabelsItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true, the inflated root joins root; with false, root is used only for
     * layout parameters.
     */
    public static LayoutLabelsItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLabelsItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutLabelsItemTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_labels_item_tag, root, attachToRoot, bindingComponent);
    }
    public static LayoutLabelsItemTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLabelsItemTagBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Returns a binding whose root has no parent yet.
        return (LayoutLabelsItemTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_labels_item_tag, null, false, bindingComponent);
    }
    public static LayoutLabelsItemTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLabelsItemTagBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view; the cast assumes the view was inflated from
        // layout_labels_item_tag.
        return (LayoutLabelsItemTagBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_labels_item_tag);
    }
}
