/*
 * Abstract binding for a layout holding four tab widgets (three MainTab and one MainRedPointTab),
 * two image views, a Space and a LinearLayoutCompat, each exposed as a final public field. Static
 * factories inflate the layout with or without a parent, or bind an already inflated view, through
 * ViewDataBinding with R.layout.main_tab_layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor's parameters come in a different order
 * from the field declarations, so a subclass must pass views in signature order.
 */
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

public abstract class MainTabLayoutBinding extends ViewDataBinding {
    public final MainTab acrossTab;
    public final MainTab homeTab;
    public final AppCompatImageView homeIcon;
    public final AppCompatImageView msgIcon;
    public final MainTab meTab;
    /**
     * Declared as MainRedPointTab, unlike the other three tabs, which are MainTab.
     */
    public final MainRedPointTab msgTab;
    public final Space spacer;
    public final LinearLayoutCompat tabContainer;

    /**
     * The argument order is spacer, homeIcon, msgIcon, tabContainer, then acrossTab, homeTab,
     * meTab, msgTab; the subclass casts its slots to match this order.
     */
    protected MainTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spacer, AppCompatImageView homeIcon, AppCompatImageView msgIcon, LinearLayoutCompat tabContainer, MainTab acrossTab, MainTab homeTab, MainTab meTab, MainRedPointTab msgTab) {
        // Passes the observable field count on; the concrete subclass gives 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.spacer = spacer;
        this.homeIcon = homeIcon;
        this.msgIcon = msgIcon;
        this.tabContainer = tabContainer;
        this.acrossTab = acrossTab;
        this.homeTab = homeTab;
        this.meTab = meTab;
        this.msgTab = msgTab;
    }

    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // attachToRoot is the attach-to-parent flag. When it is false, viewGroup only supplies
        // layout params for the root.
        return (MainTabLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.main_tab_layout, viewGroup, attachToRoot, component);
    }

    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabLayoutBinding inflate(LayoutInflater layoutInflater, Object component) {
        // No parent and no attach, so the root is returned standalone.
        return (MainTabLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.main_tab_layout, null, false, component);
    }

    public static MainTabLayoutBinding bind(View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabLayoutBinding bind(View view, Object component) {
        // Binds through the given component against R.layout.main_tab_layout.
        return (MainTabLayoutBinding) ViewDataBinding.bind(component, view, R.layout.main_tab_layout);
    }
}
