/*
 * Declares typed references to the ten named views of fragment_tenapay_bind_account: two
 * AppCompatEditText inputs, an AppCompatButton, a ConstraintLayout, an AppToolBar and several
 * AppCompatTextView labels. It also provides static inflate and bind helpers. The helpers without
 * a component argument add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those ask ViewDataBinding to build the binding for this layout id and cast the result. The
 * constructor stores the views it is given and nothing else.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class FragmentTenapayBindAccountBinding extends ViewDataBinding {
    public final AppToolBar appToolBar;
    public final AppCompatTextView channelTextView;
    public final AppCompatTextView coinCategoryTextView;
    /**
     * A ConstraintLayout inside the layout, separate from the layout's root, which has no field in
     * this class.
     */
    public final ConstraintLayout formBodyContainer;
    public final AppCompatTextView formBodyDescriptionTextView;
    public final AppCompatTextView numberTypeTextView;
    public final AppCompatEditText phoneNumberEditText;
    public final AppCompatButton submitButton;
    public final AppCompatEditText usernameEditText;
    public final AppCompatTextView walletChannelTextView;

    /**
     * Seven of the ten parameters are AppCompatTextView or AppCompatEditText, so the order here
     * must match the subclass's super call exactly; a swap still compiles but binds the wrong
     * view.
     */
    protected FragmentTenapayBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppToolBar appToolBar, AppCompatTextView channelTextView, AppCompatTextView coinCategoryTextView,
        ConstraintLayout formBodyContainer, AppCompatTextView formBodyDescriptionTextView,
        AppCompatTextView numberTypeTextView, AppCompatEditText phoneNumberEditText, AppCompatButton submitButton,
        AppCompatEditText usernameEditText, AppCompatTextView walletChannelTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.channelTextView = channelTextView;
        this.coinCategoryTextView = coinCategoryTextView;
        this.formBodyContainer = formBodyContainer;
        this.formBodyDescriptionTextView = formBodyDescriptionTextView;
        this.numberTypeTextView = numberTypeTextView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.submitButton = submitButton;
        this.usernameEditText = usernameEditText;
        this.walletChannelTextView = walletChannelTextView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the returned root
     * view.
     */
    public static FragmentTenapayBindAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTenapayBindAccountBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTenapayBindAccountBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the binding built for this layout id is not of this type.
        return (FragmentTenapayBindAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tenapay_bind_account, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentTenapayBindAccountBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentTenapayBindAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tenapay_bind_account, null, false, component);
    }

    /**
     * Wraps an existing view from this layout rather than inflating a new one.
     */
    public static FragmentTenapayBindAccountBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTenapayBindAccountBinding bind(View view, Object component) {
        return (FragmentTenapayBindAccountBinding)bind(component, view, R.layout.fragment_tenapay_bind_account);
    }
}
