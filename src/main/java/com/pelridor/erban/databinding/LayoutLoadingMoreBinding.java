/*
 * Exposes the loading-more layout's container, progress bar and text as public fields, and
 * provides static factories that inflate the layout or wrap a view already inflated. Factories
 * without a component argument use DataBindingUtil's default component and forward to the
 * deprecated variants. Those variants go through ViewDataBinding with layout_loading_more and cast
 * the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutLoadingMoreBinding extends ViewDataBinding {
    public final LinearLayout loadingLayout;
    public final ProgressBar loadingProgress;
    public final TextView loadingText;

    /**
     * Views are stored in container, progress bar, text order; in the subclass the container is
     * the root view itself.
     */
    protected LayoutLoadingMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loadingLayout, ProgressBar loadingProgress, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
    }

    /**
     * With attachToRoot true, the root is added to root; with false, root only lends layout
     * parameters.
     */
    public static LayoutLoadingMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLoadingMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutLoadingMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_loading_more, root, attachToRoot, bindingComponent);
    }
    public static LayoutLoadingMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLoadingMoreBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, leaving attachment to the caller.
        return (LayoutLoadingMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_loading_more, null, false, bindingComponent);
    }
    public static LayoutLoadingMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLoadingMoreBinding bind(View view, Object bindingComponent) {
        // Wraps an inflated view; the cast assumes a binding made for layout_loading_more.
        return (LayoutLoadingMoreBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_loading_more);
    }
}
