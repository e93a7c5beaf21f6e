/*
 * Typed binding for fragment_attention_list_item that gives callers final references to the item's
 * views, including its ConstraintLayout root. The inflate and bind overloads all pass
 * R.layout.fragment_attention_list_item to ViewDataBinding and cast the result, and the forms
 * without a component fill in DataBindingUtil's default component.
 * FragmentAttentionListItemBindingImpl builds the object and passes the views through the
 * protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAttentionListItemBinding extends ViewDataBinding {
    /**
     * With attachToRoot false, root only shapes the layout parameters and the returned view is
     * left unattached.
     */
    public static FragmentAttentionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAttentionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAttentionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_attention_list_item, root, attachToRoot, component);
    }

    public static FragmentAttentionListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAttentionListItemBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAttentionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_attention_list_item, null, false, component);
    }

    /**
     * Casts the result to this type, so the view must come from fragment_attention_list_item.
     */
    public static FragmentAttentionListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAttentionListItemBinding bind(View view, Object component) {
        return (FragmentAttentionListItemBinding)bind(component, view, R.layout.fragment_attention_list_item);
    }

    public final com.minevo.mobile.feature.view.AttentionView avView;

    public final com.qualerix.androidx.widget.DrawableTextView dtCancel;

    public final com.minevo.mobile.feature.view.FindDynamicView fdView;

    public final com.minevo.mobile.view.VipExclusiveTextView nicknameTextView;

    /**
     * Filled from slot 0 of FragmentAttentionListItemBindingImpl's mapped views, the slot that
     * class treats as the root.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Stores each view once in a final field; the parameter order here fixes the order any caller
     * of this constructor must follow.
     */
    protected FragmentAttentionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.minevo.mobile.feature.view.AttentionView avView
        , com.qualerix.androidx.widget.DrawableTextView dtCancel
        , com.minevo.mobile.feature.view.FindDynamicView fdView
        , com.minevo.mobile.view.VipExclusiveTextView nicknameTextView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avView = avView;
        this.dtCancel = dtCancel;
        this.fdView = fdView;
        this.nicknameTextView = nicknameTextView;
        this.rootLayout = rootLayout;
    }

}
