/*
 * Abstract binding for the password-reset screen. It exposes phone, country, code and password
 * inputs, a next-step button and text, and a toolbar. It also holds one bindable variable, a click
 * listener that subclasses must store and apply through setClick. Static bind and inflate
 * overloads resolve R.layout.activity_forget_psw through the ViewDataBinding helpers, filling in
 * DataBindingUtil's default component when none is given. The protected constructor receives every
 * view from the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final AppCompatTextView countryCodeText;
    @NonNull
    public final AppCompatImageView countryFlagImage;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText phoneNumberEdit;
    @NonNull
    public final LinearLayout phoneContainer;
    @NonNull
    public final Button nextStepButton;
    @NonNull
    public final TextView nextStepText;
    @NonNull
    public final AppToolBar toolbar;
    /**
     * The current click listener. It starts null and is written only through the subclass's
     * setClick, which also schedules applying it to the views.
     */
    protected View.OnClickListener click;

    /**
     * The argument order differs from the field order: next-step text and button come first and
     * toolbar comes last. Subclasses must pass views in exactly this order. The three EditText
     * parameters (code, password, phone) share a type, so a mix-up would still compile.
     */
    protected ActivityForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nextStepText, Button nextStepButton, LinearLayout codeLayout,
            AppCompatTextView countryCodeText, EditText codeEditText, EditText passwordEditText,
            AppCompatImageView countryFlagImage, LinearLayout phoneContainer,
            EditText phoneNumberEdit, AppToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextStepText = nextStepText;
        this.nextStepButton = nextStepButton;
        this.codeLayout = codeLayout;
        this.countryCodeText = countryCodeText;
        this.codeEditText = codeEditText;
        this.passwordEditText = passwordEditText;
        this.countryFlagImage = countryFlagImage;
        this.phoneContainer = phoneContainer;
        this.phoneNumberEdit = phoneNumberEdit;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityForgetPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPswBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the forget-password layout id to the helper and casts the result to this type.
        return (ActivityForgetPswBinding) bind(component, view, R.layout.activity_forget_psw);
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates with the given parent and attach choice; attachToParent false leaves the root
        // unattached.
        return (ActivityForgetPswBinding) inflateInternal(inflater, R.layout.activity_forget_psw, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityForgetPswBinding) inflateInternal(inflater, R.layout.activity_forget_psw, null, false, component);
    }
    /**
     * Implementations must store the listener in click and arrange for it to reach the views on
     * the next binding pass.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return click;
    }
}
