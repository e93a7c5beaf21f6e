/*
 * Gives typed access to the activity_stranger_list layout, a FrameLayout container and an
 * AppToolBar. Each overload missing a component passes DataBindingUtil's default one to the
 * matching deprecated overload. That overload hands the layout id to ViewDataBinding to build the
 * concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

/**
 * 陌生人列表页
 */
public abstract class ActivityStrangerListBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the parameter named container.
     */
    public final FrameLayout flContainer;
    public final AppToolBar toolbar;

    /**
     * Arguments come as container then toolbar, an order the subclass must follow when it casts
     * its mapped views.
     */
    protected ActivityStrangerListBinding(Object component, View view, int localFieldCount, FrameLayout container, AppToolBar toolbar) {
        super(component, view, localFieldCount);
        this.flContainer = container;
        this.toolbar = toolbar;
    }

    /**
     * The view must be the root of an already inflated activity_stranger_list layout.
     */
    public static ActivityStrangerListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStrangerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStrangerListBinding bind(View view, Object component) {
        return (ActivityStrangerListBinding) ViewDataBinding.bind(component, view, R.layout.activity_stranger_list);
    }

    @Deprecated
    public static ActivityStrangerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivityStrangerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stranger_list, parent, attachToParent, component);
    }

    /**
     * Inflates without a parent and leaves the root detached.
     */
    public static ActivityStrangerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStrangerListBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the caller must attach the root.
        return (ActivityStrangerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stranger_list, null, false, component);
    }
}
