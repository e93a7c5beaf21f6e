/*
 * Typed handle for the apply wait queue widget layout, exposing its two text views as final
 * fields. The static bind and inflate methods are the entry points. The short overloads supply
 * DataBindingUtil's default component, and the longer ones pass the layout id to ViewDataBinding,
 * which builds the concrete binding that is then cast to this type. Callers change the two texts
 * through the fields, because the layout binds no variables that would update them.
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

import com.minevo.mobile.R;

public abstract class LayoutWidgetApplyWaitQueueBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Stores the views after the superclass has recorded the root and the local field count; both
     * views come from the subclass, already pulled out of the mapped bindings array.
     */
    protected LayoutWidgetApplyWaitQueueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static LayoutWidgetApplyWaitQueueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetApplyWaitQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWidgetApplyWaitQueueBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated, so no new hierarchy is created. The layout id
        // identifies which binding the view is expected to match.
        return (LayoutWidgetApplyWaitQueueBinding)bind(component, view, R.layout.layout_widget_apply_wait_queue);
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetApplyWaitQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used only to supply layout params unless attachToRoot is true, in which case
        // LayoutInflater also adds the inflated view to it.
        return (LayoutWidgetApplyWaitQueueBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_apply_wait_queue, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWidgetApplyWaitQueueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetApplyWaitQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the caller gets a detached root without layout params
        // from a container.
        return (LayoutWidgetApplyWaitQueueBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_apply_wait_queue, null, false, component);
    }
}
