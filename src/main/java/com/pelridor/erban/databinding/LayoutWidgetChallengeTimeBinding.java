/*
 * Typed handle for the challenge time widget layout, exposing one image view and one text view.
 * Callers either wrap an inflated view with bind or create the layout with an inflate overload.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * variants, which hand the layout id to ViewDataBinding and cast what it returns. Both fields are
 * final and set once, so they point to the same views for the whole life of the binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutWidgetChallengeTimeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * The views are assigned after super has stored the root and prepared _localFieldCount
     * observer entries.
     */
    protected LayoutWidgetChallengeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static LayoutWidgetChallengeTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetChallengeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWidgetChallengeTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches this binding to a hierarchy that already exists, identified by the layout id,
        // instead of inflating it.
        return (LayoutWidgetChallengeTimeBinding)bind(component, view, R.layout.layout_widget_challenge_time);
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetChallengeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and when attachToRoot is true the inflated view is also
        // added to it.
        return (LayoutWidgetChallengeTimeBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_challenge_time, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWidgetChallengeTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetChallengeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and false, leaving the root detached for the caller to attach.
        return (LayoutWidgetChallengeTimeBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_challenge_time, null, false, component);
    }
}
