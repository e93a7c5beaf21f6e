/*
 * Exposes the introduce bottom sheet's toolbar and level text view as final fields, set once by a
 * subclass constructor. The three-argument inflate, the one-argument inflate and the one-argument
 * bind each add DataBindingUtil's default component and delegate to a deprecated overload. Only
 * those deprecated overloads name R.layout.dialog_sheet_bottom_introduce, so the layout id lives
 * in three places in this class.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class DialogSheetBottomIntroduceBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar appToolBar;

    @NonNull
    public final AppCompatTextView levelTextView;

    /**
     * Both views arrive already found by the subclass; this constructor only stores them.
     */
    protected DialogSheetBottomIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppToolBar appToolBar, AppCompatTextView levelTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.levelTextView = levelTextView;
    }

    @NonNull
    public static DialogSheetBottomIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomIntroduceBinding bind(@NonNull View view) {
        // Meant for a view that is already in the hierarchy; it wraps that view and does not
        // inflate anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_introduce, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and never attaches, leaving the caller to add the root view to
        // a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_introduce, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomIntroduceBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogSheetBottomIntroduceBinding)bind(component, view, R.layout.dialog_sheet_bottom_introduce);
    }
}
