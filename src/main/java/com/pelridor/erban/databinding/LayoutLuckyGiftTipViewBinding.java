/*
 * Exposes two image views and a text view of the lucky gift tip layout, along with static
 * factories that build the binding. The constructor stores whichever views a subclass passes, in
 * help, icon, tip order. Inflation and binding go through ViewDataBinding with
 * layout_lucky_gift_tip_view. The overloads without a component argument fill in DataBindingUtil's
 * default component and call the deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutLuckyGiftTipViewBinding extends ViewDataBinding {
    public final AppCompatImageView helpImageView;
    public final AppCompatImageView iconImageView;
    public final AppCompatTextView tipTextView;

    /**
     * A subclass must pass the help image, icon image and tip text in this order; the local field
     * count goes straight up to ViewDataBinding.
     */
    protected LayoutLuckyGiftTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView helpImageView, AppCompatImageView iconImageView, AppCompatTextView tipTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpImageView = helpImageView;
        this.iconImageView = iconImageView;
        this.tipTextView = tipTextView;
    }

    /**
     * With attachToRoot true, the inflated root joins root; with false, root only provides layout
     * parameters.
     */
    public static LayoutLuckyGiftTipViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLuckyGiftTipViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutLuckyGiftTipViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_lucky_gift_tip_view, root, attachToRoot, bindingComponent);
    }
    public static LayoutLuckyGiftTipViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLuckyGiftTipViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the result.
        return (LayoutLuckyGiftTipViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_lucky_gift_tip_view, null, false, bindingComponent);
    }
    public static LayoutLuckyGiftTipViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLuckyGiftTipViewBinding bind(View view, Object bindingComponent) {
        // Wraps an inflated view; the cast assumes a binding made for layout_lucky_gift_tip_view.
        return (LayoutLuckyGiftTipViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_lucky_gift_tip_view);
    }
}
