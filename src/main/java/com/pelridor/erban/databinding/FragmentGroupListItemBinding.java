/*
 * Declares the typed holder for the group list row layout. It exposes an avatar image, a
 * DrawableTextView dtNick, a family name text view, a notice text view and the row container
 * itself, all as public final fields. Callers get an instance by inflating the row layout or by
 * binding an existing row view. The overloads without a component fill in the default and delegate
 * to the component-taking ones, which pass the fixed layout resource. The concrete subclass fills
 * the fields from the inflated tree.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class FragmentGroupListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final DrawableTextView dtNick;
    /**
     * The row's outer container; in this layout it is the root view itself rather than a child.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvFamilyName;
    @NonNull
    public final TextView tvNotice;

    /**
     * Only subclasses call this; each reference is stored once and never reassigned.
     */
    protected FragmentGroupListItemBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ImageView avatar,
                                           DrawableTextView dtNick, RelativeLayout rootView,
                                           TextView tvFamilyName, TextView tvNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.dtNick = dtNick;
        this.rootView = rootView;
        this.tvFamilyName = tvFamilyName;
        this.tvNotice = tvNotice;
    }

    @NonNull
    public static FragmentGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or only sized by root's layout
        // parameters.
        return ViewDataBinding.<FragmentGroupListItemBinding>inflateInternal(inflater, R.layout.fragment_group_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Without a parent, the row's root layout attributes are lost.
        return ViewDataBinding.<FragmentGroupListItemBinding>inflateInternal(inflater, R.layout.fragment_group_list_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGroupListItemBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // Narrows the base result to this type for a view inflated from the group row layout.
        return (FragmentGroupListItemBinding)bind(component, view, R.layout.fragment_group_list_item);
    }
}
