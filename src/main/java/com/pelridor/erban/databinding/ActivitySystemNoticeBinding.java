/*
 * Gives typed access to the activity_system_notice layout, a RecyclerView and an AppToolBar.
 * Overloads without a component use DataBindingUtil's default component. They forward to
 * deprecated overloads that give the layout id to ViewDataBinding, which creates the concrete
 * subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

/**
 * 系统通知列表页
 */
public abstract class ActivitySystemNoticeBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, as is toolbar.
     */
    public final RecyclerView rcvSystemNoticeActivity;
    public final AppToolBar toolbar;

    /**
     * Subclasses pass the list first, then the toolbar, matching the field order.
     */
    protected ActivitySystemNoticeBinding(Object component, View view, int localFieldCount, RecyclerView rvSystemNoticeActivity, AppToolBar toolbar) {
        super(component, view, localFieldCount);
        this.rcvSystemNoticeActivity = rvSystemNoticeActivity;
        this.toolbar = toolbar;
    }

    /**
     * The view must be the root of an inflated activity_system_notice layout.
     */
    public static ActivitySystemNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the root is added to parent; with false, parent only supplies
     * layout parameters.
     */
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySystemNoticeBinding bind(View view, Object component) {
        return (ActivitySystemNoticeBinding) ViewDataBinding.bind(component, view, R.layout.activity_system_notice);
    }

    @Deprecated
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivitySystemNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_notice, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySystemNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_notice, null, false, component);
    }
}
