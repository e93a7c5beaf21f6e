/*
 * Typed handle for the charm rank widget layout, exposing its single AppCompat text view. The
 * static bind method wraps a view that is already inflated, and the inflate overloads create the
 * layout from its id. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated versions, which call ViewDataBinding and cast the result to this type. The text
 * view field is final and assigned once in the constructor.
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

import com.minevo.mobile.R;

public abstract class LayoutWidgetCharmRankBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView charmRankText;

    /**
     * super stores the root and sets up _localFieldCount observer entries before the text view is
     * stored.
     */
    protected LayoutWidgetCharmRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView charmRankText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charmRankText = charmRankText;
    }

    @NonNull
    public static LayoutWidgetCharmRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetCharmRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWidgetCharmRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view by layout id, so no new hierarchy is inflated.
        return (LayoutWidgetCharmRankBinding)bind(component, view, R.layout.layout_widget_charm_rank);
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetCharmRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout params and the new view is not
        // added to it.
        return (LayoutWidgetCharmRankBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_charm_rank, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWidgetCharmRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetCharmRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached root without container layout params.
        return (LayoutWidgetCharmRankBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_charm_rank, null, false, component);
    }
}
