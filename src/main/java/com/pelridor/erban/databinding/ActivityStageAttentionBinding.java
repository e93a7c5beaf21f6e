/*
 * Gives typed access to the activity_stage_attention layout, whose only exposed view is a
 * FragmentContainerView. Overloads without a component use DataBindingUtil's default component.
 * They forward to deprecated overloads that give the layout id to ViewDataBinding, which creates
 * the concrete subclass.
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
 * 关注的人页面
 */
public abstract class ActivityStageAttentionBinding extends ViewDataBinding {
    /**
     * Host view for fragments, assigned once in the constructor.
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * Subclasses pass the container they already found in the inflated tree.
     */
    protected ActivityStageAttentionBinding(Object component, View view, int localFieldCount, FragmentContainerView container) {
        super(component, view, localFieldCount);
        this.fragmentContainer = container;
    }

    public static ActivityStageAttentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, the caller must add the returned root to a parent itself.
     */
    public static ActivityStageAttentionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStageAttentionBinding bind(View view, Object component) {
        return (ActivityStageAttentionBinding) ViewDataBinding.bind(component, view, R.layout.activity_stage_attention);
    }

    @Deprecated
    public static ActivityStageAttentionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivityStageAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stage_attention, parent, attachToParent, component);
    }

    /**
     * Same as the overload above, but with no parent and no attaching.
     */
    public static ActivityStageAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStageAttentionBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityStageAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stage_attention, null, false, component);
    }
}
