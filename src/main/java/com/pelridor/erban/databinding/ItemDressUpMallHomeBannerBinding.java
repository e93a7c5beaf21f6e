/*
 * Wraps item_dress_up_mall_home_banner, whose only exposed view is a banner view, and supplies
 * static factories to inflate or bind it. Overloads without a component argument read
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. Those
 * overloads pass the layout id to ViewDataBinding. The parent-taking inflate uses the caller's
 * parent and attach flag, while the single-argument form inflates with no parent and attachToRoot
 * false.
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
import com.youth.banner.Banner;

public abstract class ItemDressUpMallHomeBannerBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerView;

    /**
     * Stores the banner view a subclass has already located; _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected ItemDressUpMallHomeBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Banner bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

    @NonNull
    public static ItemDressUpMallHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root provides layout params and, when attachToRoot is true,
        // receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDressUpMallHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDressUpMallHomeBannerBinding>inflateInternal(inflater, R.layout.item_dress_up_mall_home_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDressUpMallHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Always yields a detached view, because this path ends with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDressUpMallHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, layout params declared on the root are not resolved until the caller
        // adds the view to a container.
        return ViewDataBinding.<ItemDressUpMallHomeBannerBinding>inflateInternal(inflater, R.layout.item_dress_up_mall_home_banner, null, false, component);
    }

    @NonNull
    public static ItemDressUpMallHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDressUpMallHomeBannerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works only for a view inflated from item_dress_up_mall_home_banner, because the layout
        // id determines the binding class created.
        return (ItemDressUpMallHomeBannerBinding)bind(component, view, R.layout.item_dress_up_mall_home_banner);
    }
}
