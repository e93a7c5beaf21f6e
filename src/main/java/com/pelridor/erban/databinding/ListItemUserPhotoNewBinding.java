package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

/**
 * Binding for the list_item_user_photo_new layout, whose only exposed view is photo.
 */
public abstract class ListItemUserPhotoNewBinding extends ViewDataBinding {
    public final RoundedImageView photo;

    protected ListItemUserPhotoNewBinding(Object obj, View view, int i, RoundedImageView roundedImageView) {
        super(obj, view, i);
        this.photo = roundedImageView;
    }

    /**
     * z is passed on as the attach-to-parent flag. viewGroup also supplies layout params for the
     * root.
     */
    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ListItemUserPhotoNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photo_new, viewGroup, z, obj);
    }

    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the root's layout_ attributes are not resolved against a container.
        // Callers that need them should use the overload that takes a ViewGroup.
        return (ListItemUserPhotoNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photo_new, null, false, obj);
    }

    public static ListItemUserPhotoNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotoNewBinding bind(View view, Object obj) {
        return (ListItemUserPhotoNewBinding) ViewDataBinding.bind(obj, view, R.layout.list_item_user_photo_new);
    }
}
