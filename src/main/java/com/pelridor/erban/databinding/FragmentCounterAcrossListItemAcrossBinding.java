/*
 * Exposes three ImageViews and the root LinearLayout of fragment_counter_across_list_item_across
 * as final fields, set once by the protected constructor. The static inflate overloads create a
 * tree through ViewDataBinding.inflateInternal. The bind overloads wrap an existing tree.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentCounterAcrossListItemAcrossBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBlindDateMatch;
    @NonNull
    public final ImageView ivMakeFriends;
    @NonNull
    public final ImageView ivVideoBlindDate;
    /**
     * Unlike the image fields, this holds the layout's root view itself.
     * FragmentCounterAcrossListItemAcrossBindingImpl passes slot 0 here.
     */
    @NonNull
    public final LinearLayout rootLinearLayout;

    /**
     * The concrete subclass supplies all four views, passing the root last.
     */
    protected FragmentCounterAcrossListItemAcrossBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBlindDateMatch, ImageView ivMakeFriends,
        ImageView ivVideoBlindDate, LinearLayout rootLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBlindDateMatch = ivBlindDateMatch;
        this.ivMakeFriends = ivMakeFriends;
        this.ivVideoBlindDate = ivVideoBlindDate;
        this.rootLinearLayout = rootLinearLayout;
    }

    @NonNull
    public static FragmentCounterAcrossListItemAcrossBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot only has an effect when a root is given.
        return FragmentCounterAcrossListItemAcrossBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCounterAcrossListItemAcrossBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component object is forwarded unchanged to inflateInternal.
        return ViewDataBinding.<FragmentCounterAcrossListItemAcrossBinding>inflateInternal(inflater, R.layout.fragment_counter_across_list_item_across, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCounterAcrossListItemAcrossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCounterAcrossListItemAcrossBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The returned root has no parent, so the caller must attach it.
        return ViewDataBinding.<FragmentCounterAcrossListItemAcrossBinding>inflateInternal(inflater, R.layout.fragment_counter_across_list_item_across, null, false, component);
    }

    public static FragmentCounterAcrossListItemAcrossBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCounterAcrossListItemAcrossBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for bindings of this layout id.
        return (FragmentCounterAcrossListItemAcrossBinding)bind(component, view, R.layout.fragment_counter_across_list_item_across);
    }
}
