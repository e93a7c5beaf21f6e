/*
 * Exposes typed references to the root ConstraintLayout, the coin number text and the day number
 * text of item_dress_purchase_meal, plus static factories to inflate or bind it. Overloads without
 * a component argument take DataBindingUtil's default component and forward to deprecated
 * overloads that accept one. Those overloads hand the layout id to ViewDataBinding. One inflate
 * form respects the caller's parent and attach flag; the single-argument form always inflates with
 * no parent and attachToRoot false. Subclasses pass already-located views to the protected
 * constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemDressPurchaseMealBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView coinNumTextView;

    @NonNull
    public final AppCompatTextView dayNumTextView;

    /**
     * Views arrive in field order, root first; a subclass must map its slots to these positions.
     */
    protected ItemDressPurchaseMealBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView coinNumTextView,
            AppCompatTextView dayNumTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coinNumTextView = coinNumTextView;
        this.dayNumTextView = dayNumTextView;
    }

    @NonNull
    public static ItemDressPurchaseMealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; if attachToRoot is true the inflated view becomes a child of
        // root, otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDressPurchaseMealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDressPurchaseMealBinding>inflateInternal(inflater, R.layout.item_dress_purchase_meal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDressPurchaseMealBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload that passes a null parent, so the result is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDressPurchaseMealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root's declared layout params unresolved until the caller
        // attaches the view.
        return ViewDataBinding.<ItemDressPurchaseMealBinding>inflateInternal(inflater, R.layout.item_dress_purchase_meal, null, false, component);
    }

    @NonNull
    public static ItemDressPurchaseMealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDressPurchaseMealBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_dress_purchase_meal, whose layout id selects
        // the binding class.
        return (ItemDressPurchaseMealBinding)bind(component, view, R.layout.item_dress_purchase_meal);
    }
}
