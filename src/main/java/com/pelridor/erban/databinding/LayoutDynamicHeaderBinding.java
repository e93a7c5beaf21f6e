/*
 * Gives typed access to five views of the layout_dynamic_header layout: a banner, a
 * LinearLayoutCompat container, a RecyclerView and two TextViews for title and topic. The bind
 * overloads wrap a view that was already inflated from this layout, and the inflate overloads
 * create a new view tree. The shorter forms supply DataBindingUtil's default component and
 * delegate to the deprecated forms, which call ViewDataBinding with the fixed layout resource. The
 * protected constructor sets the fields once from the views the concrete subclass finds.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unused")
public abstract class LayoutDynamicHeaderBinding extends ViewDataBinding {

    public final com.youth.banner.Banner hotBanner;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleTextView;
    public final android.widget.TextView topicTextView;

    /**
     * The subclass passes root[0] as root, since its layout yields an array of root views. It
     * gives the five views in this parameter order, not in their slot order.
     */
    protected LayoutDynamicHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            com.youth.banner.Banner hotBanner, androidx.appcompat.widget.LinearLayoutCompat container,
            androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleTextView,
            android.widget.TextView topicTextView) {
        super(bindingComponent, root, localFieldCount);
        this.hotBanner = hotBanner;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.topicTextView = topicTextView;
    }

    public static LayoutDynamicHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static LayoutDynamicHeaderBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind choosing the binding class from the layout id.
        return (LayoutDynamicHeaderBinding) ViewDataBinding.bind(component, view, R.layout.layout_dynamic_header);
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
     */
    @Deprecated
    public static LayoutDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_header, root, attachToRoot, component);
    }

    public static LayoutDynamicHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    public static LayoutDynamicHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_header, null, false, component);
    }
}
