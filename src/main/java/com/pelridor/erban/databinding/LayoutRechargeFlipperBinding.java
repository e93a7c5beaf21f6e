/*
 * Gives typed access to the flipper, image and text views of layout_recharge_flipper through three
 * final fields, which the subclass constructor fills once. Every static bind and inflate overload
 * ends in a ViewDataBinding call that carries R.layout.layout_recharge_flipper, and each casts the
 * result to this type. The overloads without a component argument pass in
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutRechargeFlipperBinding extends ViewDataBinding {

    public final AdapterViewFlipper flipper;
    public final ImageView image;
    public final TextView text;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views arrive already resolved, so this
     * constructor only stores them.
     */
    protected LayoutRechargeFlipperBinding(Object bindingComponent, View root, int localFieldCount
        , AdapterViewFlipper flipper
        , ImageView image
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flipper = flipper;
        this.image = image;
        this.text = text;
    }

    public static LayoutRechargeFlipperBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRechargeFlipperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRechargeFlipperBinding bind(View view, Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one. The cast holds
        // only if the layout id resolves to a binding of this type.
        return (LayoutRechargeFlipperBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_recharge_flipper);
    }

    @Deprecated
    public static LayoutRechargeFlipperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutRechargeFlipperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recharge_flipper, root, attachToRoot, bindingComponent);
    }

    public static LayoutRechargeFlipperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRechargeFlipperBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToRoot false give a detached root, which the caller must add to
        // a container itself.
        return (LayoutRechargeFlipperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recharge_flipper, null, false, bindingComponent);
    }

}
