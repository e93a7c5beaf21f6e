/*
 * Declares the typed view fields for the charge fragment layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_charge, while the bind overloads attach to a view that is already inflated.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * seven view fields are final and set once by the protected constructor, which a concrete subclass
 * calls after locating the views.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;
import com.youth.banner.Banner;

public abstract class FragmentChargeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView balanceTextView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final AppCompatButton btnRecharge;
    @NonNull
    public final AppCompatTextView chargeTipsTextView;
    @NonNull
    public final AppCompatImageView ivWalletCharge;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvGoldNum;

    /**
     * Receives already located views and passes the component, root and observable field count to
     * ViewDataBinding before storing them.
     */
    protected FragmentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView balanceTextView, Banner banner, AppCompatButton btnRecharge,
        AppCompatTextView chargeTipsTextView, AppCompatImageView ivWalletCharge,
        RecyclerView recyclerView, AppCompatTextView tvGoldNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTextView = balanceTextView;
        this.banner = banner;
        this.btnRecharge = btnRecharge;
        this.chargeTipsTextView = chargeTipsTextView;
        this.ivWalletCharge = ivWalletCharge;
        this.recyclerView = recyclerView;
        this.tvGoldNum = tvGoldNum;
    }

    @NonNull
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the new tree is added to root; with a null
        // root nothing is attached.
        return FragmentChargeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChargeBinding>inflateInternal(inflater, R.layout.fragment_charge, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root element's layout params are not
        // resolved against any parent.
        return ViewDataBinding.<FragmentChargeBinding>inflateInternal(inflater, R.layout.fragment_charge, null, false, component);
    }

    public static FragmentChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_charge, which the layout id
        // given here selects.
        return (FragmentChargeBinding)bind(component, view, R.layout.fragment_charge);
    }
}
