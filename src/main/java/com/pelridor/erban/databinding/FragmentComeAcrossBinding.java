/*
 * Declares four final view fields for the come-across fragment layout, each set once by the
 * protected constructor. The static inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal with R.layout.fragment_come_across. The bind overloads wrap an
 * existing view instead. The shorter forms of both pass DataBindingUtil.getDefaultComponent() as
 * the component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.home.HomeTabView;
import com.minevo.mobile.feature.home.comeacross.HotHeaderItemView;

public abstract class FragmentComeAcrossBinding extends ViewDataBinding {

    @NonNull
    public final HotHeaderItemView hotHeaderItemView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final HomeTabView homeTabCountry;
    @NonNull
    public final ViewPager2 vpCountry;

    protected FragmentComeAcrossBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HotHeaderItemView hotHeaderItemView, CollapsingToolbarLayout collapsingToolbarLayout,
        HomeTabView homeTabCountry, ViewPager2 vpCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotHeaderItemView = hotHeaderItemView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.homeTabCountry = homeTabCountry;
        this.vpCountry = vpCountry;
    }

    @NonNull
    public static FragmentComeAcrossBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root only supplies layout params for the
        // new tree.
        return FragmentComeAcrossBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComeAcrossBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentComeAcrossBinding>inflateInternal(inflater, R.layout.fragment_come_across, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComeAcrossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComeAcrossBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The returned tree has no parent, so the caller must add it to one.
        return ViewDataBinding.<FragmentComeAcrossBinding>inflateInternal(inflater, R.layout.fragment_come_across, null, false, component);
    }

    public static FragmentComeAcrossBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComeAcrossBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding that ViewDataBinding.bind yields for this layout id, cast to this
        // type.
        return (FragmentComeAcrossBinding)bind(component, view, R.layout.fragment_come_across);
    }
}
