/*
 * Abstract binding for a layout holding a FrameLayout, an ImageView, a TextView and a plain View,
 * with static factories that inflate the layout or bind an existing view of it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.nim_message_item_complete_info. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores the four views in final fields,
 * taking them in the order container, icon, text, line, which differs from the field order.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class NimMessageItemCompleteInfoBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView completeText;
    public final ImageView signIcon;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View lineView;

    protected NimMessageItemCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView signIcon, TextView completeText, View lineView) {
        // Forwards the observable field count; the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.signIcon = signIcon;
        this.completeText = completeText;
        this.lineView = lineView;
    }

    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // attachToRoot is the attach-to-parent flag. When it is false, viewGroup only supplies
        // layout params for the root.
        return (NimMessageItemCompleteInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_complete_info, viewGroup, attachToRoot, component);
    }

    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With no parent, the root is returned detached and without parent layout params.
        return (NimMessageItemCompleteInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_complete_info, null, false, component);
    }

    public static NimMessageItemCompleteInfoBinding bind(View view) {
        // Binds an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemCompleteInfoBinding bind(View view, Object component) {
        // component is passed through to ViewDataBinding.bind together with this layout resource.
        return (NimMessageItemCompleteInfoBinding) ViewDataBinding.bind(component, view, R.layout.nim_message_item_complete_info);
    }
}
