/*
 * Gives typed access to the activity_tenapay_bind_account layout, which exposes only a
 * FragmentContainerView. The bind and inflate overloads without a component supply
 * DataBindingUtil's default component. They delegate to deprecated overloads that pass the layout
 * id to ViewDataBinding to build the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.minevo.mobile.R;

/**
 * 绑定tenapay账号页面
 */
public abstract class ActivityTenapayBindAccountBinding extends ViewDataBinding {
    /**
     * Host view for fragments, set once in the constructor.
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * Subclasses pass the container they found in the inflated tree.
     */
    protected ActivityTenapayBindAccountBinding(Object component, View view, int localFieldCount, FragmentContainerView container) {
        super(component, view, localFieldCount);
        this.fragmentContainer = container;
    }

    /**
     * Expects the root view of an already inflated activity_tenapay_bind_account layout.
     */
    public static ActivityTenapayBindAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToParent false leaves adding the root to the caller.
     */
    public static ActivityTenapayBindAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTenapayBindAccountBinding bind(View view, Object component) {
        return (ActivityTenapayBindAccountBinding) ViewDataBinding.bind(component, view, R.layout.activity_tenapay_bind_account);
    }

    @Deprecated
    public static ActivityTenapayBindAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivityTenapayBindAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tenapay_bind_account, parent, attachToParent, component);
    }

    /**
     * With no parent, the root is inflated detached and gets no parent layout parameters.
     */
    public static ActivityTenapayBindAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTenapayBindAccountBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityTenapayBindAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tenapay_bind_account, null, false, component);
    }
}
