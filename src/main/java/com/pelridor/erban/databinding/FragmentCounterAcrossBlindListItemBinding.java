/*
 * Exposes one RecyclerView from the fragment_counter_across_blind_list_item layout as the final
 * rvList field, set by the protected constructor. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class FragmentCounterAcrossBlindListItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;

    /**
     * Takes the RecyclerView located by the concrete subclass and stores it after the base class
     * is set up.
     */
    protected FragmentCounterAcrossBlindListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentCounterAcrossBlindListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot true and a root given, the new tree is added to it
        // before the binding returns.
        return FragmentCounterAcrossBlindListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCounterAcrossBlindListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCounterAcrossBlindListItemBinding>inflateInternal(inflater, R.layout.fragment_counter_across_blind_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCounterAcrossBlindListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCounterAcrossBlindListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Creates a tree with no parent, which the caller must attach.
        return ViewDataBinding.<FragmentCounterAcrossBlindListItemBinding>inflateInternal(inflater, R.layout.fragment_counter_across_blind_list_item, null, false, component);
    }

    public static FragmentCounterAcrossBlindListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCounterAcrossBlindListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from this layout id.
        return (FragmentCounterAcrossBlindListItemBinding)bind(component, view, R.layout.fragment_counter_across_blind_list_item);
    }
}
