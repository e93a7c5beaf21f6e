/*
 * Typed handle for the banner_page_item layout that holds its one AppCompatImageView as
 * bannerImage. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.banner_page_item. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class BannerPageItemBinding extends ViewDataBinding {
    public final AppCompatImageView bannerImage;

    /**
     * _localFieldCount sets how many observable fields the subclass watches; the matching
     * implementation passes 0, and the image view comes from its bindings array.
     */
    protected BannerPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView bannerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    public static BannerPageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerPageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BannerPageItemBinding>inflateInternal(inflater, R.layout.banner_page_item, root, attachToRoot, component);
    }

    public static BannerPageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerPageItemBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent the view is inflated detached, so attachToRoot is fixed to false.
        return ViewDataBinding.<BannerPageItemBinding>inflateInternal(inflater, R.layout.banner_page_item, null, false, component);
    }

    public static BannerPageItemBinding bind(View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerPageItemBinding bind(View view, Object component) {
        // Casts the binding found for a view already inflated from banner_page_item to this
        // abstract type.
        return (BannerPageItemBinding)bind(component, view, R.layout.banner_page_item);
    }
}
