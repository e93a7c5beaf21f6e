/*
 * Typed handle for cell_hot_top_banner that exposes its single AppCompatImageView as bannerImage.
 * All six static factories resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.cell_hot_top_banner. The short forms fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class CellHotTopBannerBinding extends ViewDataBinding {
    public final AppCompatImageView bannerImage;

    /**
     * The subclass supplies the image view taken from its bindings array and a local field count
     * of 0.
     */
    protected CellHotTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView bannerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    public static CellHotTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellHotTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CellHotTopBannerBinding>inflateInternal(inflater, R.layout.cell_hot_top_banner, root, attachToRoot, component);
    }

    public static CellHotTopBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellHotTopBannerBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false inflates the layout without layout params from a
        // container.
        return ViewDataBinding.<CellHotTopBannerBinding>inflateInternal(inflater, R.layout.cell_hot_top_banner, null, false, component);
    }

    public static CellHotTopBannerBinding bind(View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellHotTopBannerBinding bind(View view, Object component) {
        // Casts the binding found for an existing view of this layout to the abstract type.
        return (CellHotTopBannerBinding)bind(component, view, R.layout.cell_hot_top_banner);
    }
}
