/*
 * Gives typed access to the activity_thumb_list layout, a MagicIndicator, an AppToolBar and a
 * ViewPager2. Overloads without a component pass DataBindingUtil's default component to the
 * matching deprecated overload. That overload gives the layout id to ViewDataBinding, which
 * creates and returns the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 点赞列表页
 */
public abstract class ActivityThumbListBinding extends ViewDataBinding {
    /**
     * The indicator view comes from the magicindicator library and is set once in the constructor.
     */
    public final MagicIndicator indicator;
    public final AppToolBar toolbar;
    /**
     * This is a ViewPager2, not the older ViewPager used by the photo binding; it is set once in
     * the constructor.
     */
    public final ViewPager2 viewPager;

    /**
     * Subclasses pass the indicator, toolbar and pager in this order.
     */
    protected ActivityThumbListBinding(Object component, View view, int localFieldCount, MagicIndicator indicator, AppToolBar toolbar, ViewPager2 viewPager) {
        super(component, view, localFieldCount);
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * The view must be the root of an already inflated activity_thumb_list layout.
     */
    public static ActivityThumbListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, adding the root is left to the caller.
     */
    public static ActivityThumbListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityThumbListBinding bind(View view, Object component) {
        return (ActivityThumbListBinding) ViewDataBinding.bind(component, view, R.layout.activity_thumb_list);
    }

    @Deprecated
    public static ActivityThumbListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivityThumbListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_thumb_list, parent, attachToParent, component);
    }

    /**
     * Inflates detached, with no parent.
     */
    public static ActivityThumbListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityThumbListBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityThumbListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_thumb_list, null, false, component);
    }
}
