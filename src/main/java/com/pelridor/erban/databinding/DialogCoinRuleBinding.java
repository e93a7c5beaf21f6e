/*
 * Holds the background view, close image and title text of dialog_coin_rule and offers the static
 * factories for that layout. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one. Those bind or inflate against
 * R.layout.dialog_coin_rule and cast to this type. The concrete subclass fills the fields through
 * the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogCoinRuleBinding extends ViewDataBinding {
    public final View backgroundView;
    public final ImageView closeImage;
    public final TextView titleText;

    /**
     * The parameter names differ from the fields: bg becomes backgroundView, ivClose becomes
     * closeImage and title becomes titleText. The order is background, close, title.
     */
    protected DialogCoinRuleBinding(Object bindingComponent, View root, int localFieldCount, View bg, ImageView ivClose, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = bg;
        this.closeImage = ivClose;
        this.titleText = title;
    }


    public static DialogCoinRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Ends in an inflate with no parent and attachToRoot false, leaving the caller to place the
     * returned root view.
     */
    public static DialogCoinRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCoinRuleBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCoinRuleBinding bind(View view, Object component) {
        // The cast assumes that the view was inflated from dialog_coin_rule.
        return (DialogCoinRuleBinding)bind(component, view, R.layout.dialog_coin_rule);
    }

    @Deprecated
    public static DialogCoinRuleBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object component) {
        return (DialogCoinRuleBinding)inflateInternal(inflater, R.layout.dialog_coin_rule, root,
                attachToRoot, component);
    }

    @Deprecated
    public static DialogCoinRuleBinding inflate(LayoutInflater inflater,
                                                Object component) {
        // With a null parent and no attach, the inflated root is returned on its own, and the
        // caller supplies its container.
        return (DialogCoinRuleBinding)inflateInternal(inflater, R.layout.dialog_coin_rule, null,
                false, component);
    }
}
