/*
 * Abstract binding for the activity_register_info_fill_out layout, holding a ComposeView and the
 * toolbar as final fields set once in the constructor. The static bind and inflate overloads
 * resolve that layout id through the library and cast the result to this type. The overloads
 * without a component fetch DataBindingUtil's default one and forward to the deprecated versions
 * that take it.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityRegisterInfoFillOutBinding extends ViewDataBinding {

    /**
     * Android view that hosts Compose content inside this layout; the subclass takes it from slot
     * 2.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    /**
     * The subclass takes this from slot 1, though it is the second constructor argument.
     */
    @NonNull
    public final com.qualerix.androidx.widget.AppToolBar toolbar;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    protected ActivityRegisterInfoFillOutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.compose.ui.platform.ComposeView composeView
            , com.qualerix.androidx.widget.AppToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterInfoFillOutBinding bind(@NonNull View view) {
        // The default component is whatever was last set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterInfoFillOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterInfoFillOutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library choose the binding class for view, and the cast assumes
        // it matches this one.
        return (ActivityRegisterInfoFillOutBinding) bind(component, view, R.layout.activity_register_info_fill_out);
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterInfoFillOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the result; root may be null when attachToRoot is false.
        return (ActivityRegisterInfoFillOutBinding) inflateInternal(inflater, R.layout.activity_register_info_fill_out,
                root, attachToRoot, component);
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterInfoFillOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterInfoFillOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the root's layout params are not resolved against a
        // container.
        return (ActivityRegisterInfoFillOutBinding) inflateInternal(inflater, R.layout.activity_register_info_fill_out, null, false, component);
    }
}
