/*
 * Gives typed access to five views of the layout_dynamic_recommend_list layout: an ImageView, a
 * LinearLayout, a RecyclerView, a SwipeRefreshLayout and a TextView. Instances come from an
 * inflate overload, which creates the view tree, or from bind, which wraps a view already inflated
 * from this layout. The non-deprecated overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which pass the fixed layout resource to ViewDataBinding. A
 * concrete subclass supplies the five views to the protected constructor, and the final fields
 * hold them afterwards.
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
public abstract class LayoutDynamicRecommendListBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linearLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView textView;

    /**
     * The five views are stored as given, so a subclass must pass them in this parameter order
     * whatever slot order its view lookup uses.
     */
    protected LayoutDynamicRecommendListBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView imageView, android.widget.LinearLayout linearLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
            android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
    }

    public static LayoutDynamicRecommendListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only lends
     * layout parameters.
     */
    public static LayoutDynamicRecommendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static LayoutDynamicRecommendListBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind picking the binding class from the layout id.
        return (LayoutDynamicRecommendListBinding) ViewDataBinding.bind(component, view, R.layout.layout_dynamic_recommend_list);
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
     */
    @Deprecated
    public static LayoutDynamicRecommendListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_recommend_list, root, attachToRoot, component);
    }

    public static LayoutDynamicRecommendListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    public static LayoutDynamicRecommendListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_recommend_list, null, false, component);
    }
}
