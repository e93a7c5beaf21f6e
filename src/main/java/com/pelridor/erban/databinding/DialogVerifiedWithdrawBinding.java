/*
 * Declares a binding for the dialog_verified_withdraw layout, which holds a confirm button, a type
 * icon, a shape view and a notice text. It provides static methods to inflate that layout or
 * attach to an inflated view. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated variant. That variant calls
 * ViewDataBinding with this layout id and casts the result, so it fails if the layout maps to
 * another binding class.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogVerifiedWithdrawBinding extends ViewDataBinding {

    public final DrawableTextView confirmButton;
    public final ImageView verifiedTypeIcon;
    /**
     * Typed as a plain View. The subclass fills it from the view with id shape_view.
     */
    public final View shapeView;
    public final TextView noticeText;

    /**
     * The parameter order matches the field order. The subclass passes slot 3 first to satisfy it.
     */
    protected DialogVerifiedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableTextView confirmButton, ImageView verifiedTypeIcon, View shapeView, TextView noticeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.verifiedTypeIcon = verifiedTypeIcon;
        this.shapeView = shapeView;
        this.noticeText = noticeText;
    }

    public static DialogVerifiedWithdrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVerifiedWithdrawBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false return the dialog content detached, ready to be set
        // on a dialog window or added later.
        return (DialogVerifiedWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verified_withdraw, null, false, component);
    }

    public static DialogVerifiedWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVerifiedWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When root is given and attachToRoot is true, the content is added to root as part of the
        // inflation.
        return (DialogVerifiedWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verified_withdraw, root, attachToRoot, component);
    }

    public static DialogVerifiedWithdrawBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVerifiedWithdrawBinding bind(View view, Object component) {
        // Wraps a view that is already inflated instead of creating a new one.
        return (DialogVerifiedWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.dialog_verified_withdraw);
    }
}
