/*
 * Abstract binding for a layout with one referenced DrawableTextView, with static factories that
 * inflate the layout or bind an existing view of it. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.nim_message_item_empty.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The view arrives
 * through the protected constructor and is held in a final field.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class NimMessageItemEmptyBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final DrawableTextView emptyText;

    protected NimMessageItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextView emptyText) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
    }

    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // attachToRoot is the attach-to-parent flag. When it is false, viewGroup only supplies
        // layout params for the root.
        return (NimMessageItemEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_empty, viewGroup, attachToRoot, component);
    }

    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, using the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent and false give no parent layout params and no attach.
        return (NimMessageItemEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_empty, null, false, component);
    }

    public static NimMessageItemEmptyBinding bind(View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is the binding component; the one-argument overload passes the default one.
     */
    @Deprecated
    public static NimMessageItemEmptyBinding bind(View view, Object component) {
        return (NimMessageItemEmptyBinding) ViewDataBinding.bind(component, view, R.layout.nim_message_item_empty);
    }
}
