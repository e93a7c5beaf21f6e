/*
 * Declares typed references to the five named views of fragment_thumb_list_item (two
 * AppCompatImageView and three AppCompatTextView), plus static helpers to inflate the layout or
 * bind an existing view. Overloads without a component use DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which pass the layout id to ViewDataBinding and cast the
 * result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentThumbListItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatar;
    public final AppCompatImageView ivGender;
    public final AppCompatTextView nicknameTextView;
    public final AppCompatTextView tvLikedYou;
    public final AppCompatTextView tvTime;

    /**
     * Three parameters are AppCompatTextView and two are AppCompatImageView, so the order must
     * match the subclass call, which passes slot 5 for tvLikedYou and slot 4 for tvTime.
     */
    protected FragmentThumbListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView avatar, AppCompatImageView ivGender, AppCompatTextView nicknameTextView,
        AppCompatTextView tvLikedYou, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.ivGender = ivGender;
        this.nicknameTextView = nicknameTextView;
        this.tvLikedYou = tvLikedYou;
        this.tvTime = tvTime;
    }

    public static FragmentThumbListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout parameters.
     */
    public static FragmentThumbListItemBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentThumbListItemBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentThumbListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thumb_list_item, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentThumbListItemBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentThumbListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thumb_list_item, null, false, component);
    }

    public static FragmentThumbListItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentThumbListItemBinding bind(View view, Object component) {
        // Throws ClassCastException if the binding returned for this layout id is of another type.
        return (FragmentThumbListItemBinding)bind(component, view, R.layout.fragment_thumb_list_item);
    }
}
