/*
 * Typed handle for the attention widget layout, exposing an SVGA animation view and an AppCompat
 * image view. Static factories either wrap an inflated view or inflate the layout by its id. The
 * short overloads add DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one, and those call into ViewDataBinding and cast the result. Both views are final and
 * set once in the constructor, so the fields stay valid for the life of the binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public abstract class LayoutWidgetAttentionBinding extends ViewDataBinding {

    @NonNull
    public final SVGAImageView svgImageView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The superclass keeps the root and sets up storage for _localFieldCount observed fields; the
     * two views are stored afterwards, as the concrete class passes them.
     */
    protected LayoutWidgetAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SVGAImageView svgImageView, AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgImageView = svgImageView;
        this.imageView = imageView;
    }

    @NonNull
    public static LayoutWidgetAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWidgetAttentionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view hierarchy that already exists, matching it by layout id instead of
        // inflating it again.
        return (LayoutWidgetAttentionBinding)bind(component, view, R.layout.layout_widget_attention);
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutWidgetAttentionBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_attention, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWidgetAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: with a null parent and attachToRoot false, the caller must attach the
        // returned root.
        return (LayoutWidgetAttentionBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_attention, null, false, component);
    }
}
