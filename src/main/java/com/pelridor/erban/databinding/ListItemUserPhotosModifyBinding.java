/*
 * Abstract binding for a layout with two referenced image views, with static factories for
 * inflating it with or without a parent, or binding an already inflated view. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.list_item_user_photos_modify. Overloads that lack a component fill in
 * DataBindingUtil.getDefaultComponent(). The views arrive through the protected constructor and
 * are kept in final fields.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ListItemUserPhotosModifyBinding extends ViewDataBinding {
    /**
     * Both fields are final and set only in the constructor, so they stay fixed for the binding's
     * lifetime.
     */
    public final ImageView photoDelete;
    public final AppCompatImageView userPhoto;

    protected ListItemUserPhotosModifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoDelete, AppCompatImageView userPhoto) {
        // _localFieldCount is passed through as given; the concrete subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoDelete = photoDelete;
        this.userPhoto = userPhoto;
    }

    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // attachToRoot is the attach-to-parent flag. When it is false, viewGroup only supplies
        // layout params for the root.
        return (ListItemUserPhotosModifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photos_modify, viewGroup, attachToRoot, component);
    }

    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent and false return the root detached and without parent-derived layout
        // params.
        return (ListItemUserPhotosModifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photos_modify, null, false, component);
    }

    public static ListItemUserPhotosModifyBinding bind(View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotosModifyBinding bind(View view, Object component) {
        // component is the binding component; the one-argument overload passes the default one.
        return (ListItemUserPhotosModifyBinding) ViewDataBinding.bind(component, view, R.layout.list_item_user_photos_modify);
    }
}
