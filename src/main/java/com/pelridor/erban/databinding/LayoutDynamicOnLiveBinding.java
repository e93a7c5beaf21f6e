/*
 * Gives typed access to three views of the layout_dynamic_on_live layout: an ImageView, an
 * SVGAImageView and a second ImageView. The bind overloads wrap a view already inflated from this
 * layout, and the inflate overloads create one. The short forms supply DataBindingUtil's default
 * component, and the deprecated forms hand the fixed layout resource to ViewDataBinding. The
 * concrete subclass fills the final fields once through the protected constructor.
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
public abstract class LayoutDynamicOnLiveBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final com.opensource.svgaplayer.SVGAImageView svgaImageView;
    public final android.widget.ImageView secondImageView;

    /**
     * In the shown subclass, the root passed here is root[0] of a root array. secondImageView
     * receives slot 0 of the bindings, while the other two views receive slots 1 and 2.
     */
    protected LayoutDynamicOnLiveBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView imageView, com.opensource.svgaplayer.SVGAImageView svgaImageView,
            android.widget.ImageView secondImageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.svgaImageView = svgaImageView;
        this.secondImageView = secondImageView;
    }

    public static LayoutDynamicOnLiveBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDynamicOnLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static LayoutDynamicOnLiveBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind choosing the binding class from the layout id.
        return (LayoutDynamicOnLiveBinding) ViewDataBinding.bind(component, view, R.layout.layout_dynamic_on_live);
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
     */
    @Deprecated
    public static LayoutDynamicOnLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_on_live, root, attachToRoot, component);
    }

    public static LayoutDynamicOnLiveBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    public static LayoutDynamicOnLiveBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_on_live, null, false, component);
    }
}
