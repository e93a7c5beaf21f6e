package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

/**
 * Binding for list_item_user_photos_modify, exposing the photo and its delete button.
 */
public abstract class ListItemUserPhotosModifyBinding extends ViewDataBinding {
    public final ImageView photoDelete;
    public final AppCompatImageView userPhoto;

    /**
     * Parameter order is photoDelete, then userPhoto. The implementing constructor must pass slots
     * in this order, not by id.
     */
    protected ListItemUserPhotosModifyBinding(Object obj, View view, int i, ImageView imageView, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.photoDelete = imageView;
        this.userPhoto = appCompatImageView;
    }

    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag. When it is false, viewGroup only supplies layout params
        // for the root.
        return (ListItemUserPhotosModifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photos_modify, viewGroup, z, obj);
    }

    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotosModifyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ListItemUserPhotosModifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photos_modify, null, false, obj);
    }

    public static ListItemUserPhotosModifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotosModifyBinding bind(View view, Object obj) {
        // obj is the binding component; the one-argument overload passes the default one.
        return (ListItemUserPhotosModifyBinding) ViewDataBinding.bind(obj, view, R.layout.list_item_user_photos_modify);
    }
}
