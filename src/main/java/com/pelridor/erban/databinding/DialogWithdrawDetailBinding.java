/*
 * Holds non-null references to the nine identified views of the dialog_withdraw_detail layout:
 * seven TextViews, one DrawableTextView and one plain View. Static factories inflate that layout
 * or bind to a tree already inflated from it. The public factories fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call into the data binding
 * library to build the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogWithdrawDetailBinding extends ViewDataBinding {
    @NonNull
    public final DrawableTextView dtWithdraw;

    @NonNull
    public final TextView tvCharacter;

    /**
     * Typed as plain View, so only View methods apply.
     */
    @NonNull
    public final View tvDivider;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvTaxes;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView tvWithdrawArrival;

    @NonNull
    public final TextView tvWithdrawMoney;

    @NonNull
    public final TextView tvWithdrawTaxes;

    /**
     * Views arrive in field order; seven of them are TextViews, so passing two of those in swapped
     * positions would compile and put each under the other's name.
     */
    protected DialogWithdrawDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DrawableTextView dtWithdraw, TextView tvCharacter,
            View tvDivider, TextView tvProtocol, TextView tvTaxes, TextView tvWithdraw,
            TextView tvWithdrawArrival, TextView tvWithdrawMoney, TextView tvWithdrawTaxes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtWithdraw = dtWithdraw;
        this.tvCharacter = tvCharacter;
        this.tvDivider = tvDivider;
        this.tvProtocol = tvProtocol;
        this.tvTaxes = tvTaxes;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawArrival = tvWithdrawArrival;
        this.tvWithdrawMoney = tvWithdrawMoney;
        this.tvWithdrawTaxes = tvWithdrawTaxes;
    }

    /**
     * root, if non-null, supplies layout parameters; attachToRoot decides whether the tree is
     * added to it.
     */
    @NonNull
    public static DialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller adds the root view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawDetailBinding bind(@NonNull View view) {
        // Wraps an existing dialog_withdraw_detail tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Performs the actual inflation of R.layout.dialog_withdraw_detail; component may be null.
        return ViewDataBinding.<DialogWithdrawDetailBinding>inflateInternal(inflater, R.layout.dialog_withdraw_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogWithdrawDetailBinding>inflateInternal(inflater, R.layout.dialog_withdraw_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWithdrawDetailBinding)bind(component, view, R.layout.dialog_withdraw_detail);
    }
}
