/*
 * Abstract binding for the activity_register layout. It holds the toolbar, the phone, country,
 * code and password widgets, and the send-code and submit controls as final fields, plus one
 * bindable OnClickListener. getClick reads the stored listener. setClick is left to the subclass,
 * which stores the listener, marks it dirty and applies it to the send-code view and submit button
 * on its next bind pass. The static bind and inflate overloads resolve the layout id and cast to
 * this type, and the short forms supply DataBindingUtil's default component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * sendCodeView and submitButton are the only views whose click listener the subclass sets from
     * clickListener.
     */
    @NonNull
    public final android.widget.TextView sendCodeView;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.LinearLayout codeLayout;

    /**
     * countryCodeText, countryFlag, phoneEdit, codeEdit and passwordEdit receive nothing from this
     * binding; no variable feeds them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countryCodeText;
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView countryFlag;
    @NonNull
    public final android.widget.LinearLayout phoneContainer;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final com.qualerix.androidx.widget.AppToolBar toolbar;
    /**
     * Written by setClick and read by the subclass during its bind pass. A null value clears the
     * listener on both views at that pass.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * Parameter order differs from slot order in the subclass. For example, toolbar is the last
     * argument but comes from slot 3.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView sendCodeView
            , android.widget.Button submitButton
            , android.widget.LinearLayout codeLayout
            , androidx.appcompat.widget.AppCompatTextView countryCodeText
            , android.widget.EditText codeEdit
            , android.widget.EditText passwordEdit
            , androidx.appcompat.widget.AppCompatImageView countryFlag
            , android.widget.LinearLayout phoneContainer
            , android.widget.EditText phoneEdit
            , com.qualerix.androidx.widget.AppToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCodeView = sendCodeView;
        this.submitButton = submitButton;
        this.codeLayout = codeLayout;
        this.countryCodeText = countryCodeText;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.countryFlag = countryFlag;
        this.phoneContainer = phoneContainer;
        this.phoneEdit = phoneEdit;
        this.toolbar = toolbar;
    }

    /**
     * Named for the variable "click" rather than the field. Returns whatever setClick last stored,
     * possibly null.
     */
    public android.view.View.OnClickListener getClick() {
        return clickListener;
    }

    /**
     * The implementation here stores the listener, marks it dirty and requests a rebind, so the
     * views receive it only after the next bind pass, not immediately.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener clickListener);

    @NonNull
    @CheckResult
    @UiThread
    public static ActivityRegisterBinding bind(@NonNull View view) {
        // Uses the DataBindingUtil default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for view, and the result is
        // cast to this type.
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_register by id and casts the result; root may be null when
        // attachToRoot is false.
        return (ActivityRegisterBinding) inflateInternal(inflater, R.layout.activity_register,
                root, attachToRoot, component);
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the root view's layout params are not resolved against a container.
        return (ActivityRegisterBinding) inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
}
