/*
 * Declares a binding for the dialog_user_medal_wear layout, which holds a TabLayout and a
 * ViewPager2. It provides static methods to inflate the layout or attach to a view already
 * inflated from it. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin. That twin calls ViewDataBinding with this layout id and casts the
 * returned binding to this class.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minevo.mobile.R;

public abstract class DialogUserMedalWearBinding extends ViewDataBinding {

    public final ViewPager2 mainViewPager;
    public final TabLayout toolbarTab;

    /**
     * The pager comes before the tab bar. The subclass passes its slots in this order, not in slot
     * order.
     */
    protected DialogUserMedalWearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 mainViewPager, TabLayout toolbarTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainViewPager = mainViewPager;
        this.toolbarTab = toolbarTab;
    }

    public static DialogUserMedalWearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserMedalWearBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with attachToRoot false returns a detached view, whose root layout
        // params are not applied against any parent.
        return (DialogUserMedalWearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_medal_wear, null, false, component);
    }

    public static DialogUserMedalWearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserMedalWearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogUserMedalWearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_medal_wear, root, attachToRoot, component);
    }

    public static DialogUserMedalWearBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserMedalWearBinding bind(View view, Object component) {
        // Throws a ClassCastException if the library's mapping for this layout id yields another
        // binding class.
        return (DialogUserMedalWearBinding) ViewDataBinding.bind(component, view, R.layout.dialog_user_medal_wear);
    }
}
