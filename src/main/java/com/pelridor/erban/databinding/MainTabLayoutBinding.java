package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.MainRedPointTab;
import com.minevo.mobile.feature.widget.MainTab;

/**
 * Binding for main_tab_layout, exposing the tab row, its icons and a spacer.
 */
public abstract class MainTabLayoutBinding extends ViewDataBinding {
    public final MainTab acrossTab;
    public final MainTab homeTab;
    public final AppCompatImageView homeIcon;
    public final AppCompatImageView msgIcon;
    public final MainTab meTab;
    public final MainRedPointTab msgTab;
    public final Space spacer;
    public final LinearLayoutCompat tabContainer;

    /**
     * Parameter order differs from field order: spacer and the two icons come first, and msgTab
     * comes last. Callers pass views in this order, so reordering the parameters needs the same
     * change in every caller.
     */
    protected MainTabLayoutBinding(Object obj, View view, int i, Space space, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, MainTab mainTab, MainTab mainTab2, MainTab mainTab3, MainRedPointTab mainRedPointTab) {
        super(obj, view, i);

        this.spacer = space;
        this.homeIcon = appCompatImageView;
        this.msgIcon = appCompatImageView2;
        this.tabContainer = linearLayoutCompat;
        this.acrossTab = mainTab;
        this.homeTab = mainTab2;
        this.meTab = mainTab3;
        this.msgTab = mainRedPointTab;
    }

    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag. When it is false, viewGroup only supplies layout params
        // for the root.
        return (MainTabLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.main_tab_layout, viewGroup, z, obj);
    }

    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (MainTabLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.main_tab_layout, null, false, obj);
    }

    public static MainTabLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabLayoutBinding bind(View view, Object obj) {
        // The result is cast to this type; the view must come from main_tab_layout.
        return (MainTabLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.main_tab_layout);
    }
}
